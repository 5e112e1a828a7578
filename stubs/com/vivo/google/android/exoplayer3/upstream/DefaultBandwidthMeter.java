// Stands in for the video player's bandwidth meter; the player isn't here, so it measures nothing.
package com.vivo.google.android.exoplayer3.upstream;

public class DefaultBandwidthMeter {
}
