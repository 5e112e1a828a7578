/*
 * Gates LogUtil debug and error output on one shared volatile flag; while it is false, both
 * methods return without passing anything on.
 */
package com.vivo.mobilead.provider;

import app.log.LogUtil;

/**
 * Forwards log output only while debugging is enabled.
 */
public class SettingsLogger {
    private static volatile boolean debugEnabled;

    public static void logInfo(String tag, String message) {
        if (debugEnabled) {
            LogUtil.debug(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) {
            LogUtil.error(tag, message);
        }
    }
}
