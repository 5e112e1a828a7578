// Stands in for the video player's data source; the player isn't here, so a source reads nothing.
package com.vivo.google.android.exoplayer3.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
