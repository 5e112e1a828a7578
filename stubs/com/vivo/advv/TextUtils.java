// Stands in for the ad SDK renderer's text helper.
package com.vivo.advv;

public class TextUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
