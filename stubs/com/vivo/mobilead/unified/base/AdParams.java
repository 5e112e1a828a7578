// Stand-in for the ad SDK's ad request parameters that the media app sets.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String sourceAppend;
    private final int nativeExpressWidth;
    private final int videoPolicy;

    public AdParams(String sourceAppend, int nativeExpressWidth, int videoPolicy) {
        this.sourceAppend = sourceAppend;
        this.nativeExpressWidth = nativeExpressWidth;
        this.videoPolicy = videoPolicy;
    }

    public String getSourceAppend() {
        return sourceAppend;
    }

    /** The wanted width in dp, or -1 when not set. */
    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public int getVideoPolicy() {
        return videoPolicy;
    }
}
