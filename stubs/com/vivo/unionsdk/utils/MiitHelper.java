// Stand-in for the sign-in/billing SDK's release-region helper; this is no overseas build.
package com.vivo.unionsdk.utils;

public class MiitHelper {
    public static boolean isOutward() {
        return false;
    }
}
