// Stand-in for the sign-in/billing SDK's filter that tells the game's activities from the SDK's own.
package com.vivo.unionsdk;

public class ActivityFilter {
    public static boolean accept(String className) {
        return className != null && !className.startsWith("com.vivo.");
    }

    public static boolean isPrimaryActivity(String className) {
        return accept(className);
    }
}
