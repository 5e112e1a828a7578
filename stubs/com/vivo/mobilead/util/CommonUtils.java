// Stand-in for the ad SDK's common helpers; the click report goes to an ad server that isn't there, so it is not sent.
package com.vivo.mobilead.util;

import android.view.View;

import com.vivo.mobilead.model.AdRequestConfig;

public class CommonUtils {
    private static int channelType;

    public static void setChannelType(int type) {
        channelType = type;
    }

    /** The SDK's version isn't known here. */
    public static int getSdkVersion() {
        return 0;
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static boolean hasWideChars(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) return true;
        }
        return false;
    }

    public static void reportClick(View view, AdRequestConfig config) {
    }
}
