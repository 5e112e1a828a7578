// Stand-in for the ad SDK's colour helper: parses a colour string, 0 when it can't be parsed.
package com.vivo.mobilead.util;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return 0;
        }
    }
}
