// Stands in for the video player's source factory; the player isn't here, so its sources read nothing.
package com.vivo.google.android.exoplayer3.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
                                    DefaultHttpDataSourceFactory baseFactory) {
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
