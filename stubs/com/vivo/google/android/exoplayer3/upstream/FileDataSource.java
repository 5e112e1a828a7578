// Stands in for the video player's file source; the player isn't here, so it reads nothing.
package com.vivo.google.android.exoplayer3.upstream;

public class FileDataSource implements DataSource {
}
