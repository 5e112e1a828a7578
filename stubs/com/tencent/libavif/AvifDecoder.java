// Stands in for a native AVIF decoder; the native library isn't here, so no image can be decoded.
package com.tencent.libavif;

public class AvifDecoder {
    private static final int RESULT_NOT_IMPLEMENTED = 5;

    public static AvifDecoder fromByteArray(byte[] data) {
        return new AvifDecoder();
    }

    public int nextImage() {
        return RESULT_NOT_IMPLEMENTED;
    }

    public String getDiag() {
        return "no AVIF decoder available";
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public AvifImage getScaledImage(int width, int height) {
        return null;
    }

    public void reset() {
    }

    public void destroy() {
    }
}
