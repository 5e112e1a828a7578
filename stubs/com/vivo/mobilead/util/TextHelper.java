// Stand-in for the ad SDK's text helper: joins the given parts.
package com.vivo.mobilead.util;

public class TextHelper {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) sb.append(part);
        }
        return sb.toString();
    }
}
