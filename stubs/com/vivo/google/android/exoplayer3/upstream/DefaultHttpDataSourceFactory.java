// Stands in for the video player's HTTP source factory; the player isn't here.
package com.vivo.google.android.exoplayer3.upstream;

public class DefaultHttpDataSourceFactory {
    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    }
}
