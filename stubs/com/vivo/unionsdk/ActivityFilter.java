// Stand-in for the sign-in/billing SDK's filter that tells the game's activities from the SDK's own pages.
package com.vivo.unionsdk;

public class ActivityFilter {
    private static final String SDK_PACKAGE = ActivityFilter.class.getPackage().getName();

    public static boolean accept(String className) {
        return className != null && !className.startsWith(SDK_PACKAGE);
    }

    public static boolean isPrimaryActivity(String className) {
        return accept(className);
    }
}
