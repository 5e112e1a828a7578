// Stands in for the ad SDK renderer's right-to-left helper: mirrors a template gravity.
package com.vivo.advv.vaf.virtualview.Helper;

public class RtlHelper {
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    public static int resolveRtlGravity(int gravity) {
        int horizontal = gravity & (LEFT | RIGHT);
        if (horizontal == LEFT || horizontal == RIGHT) {
            return (gravity & ~(LEFT | RIGHT)) | (horizontal ^ (LEFT | RIGHT));
        }
        return gravity;
    }
}
