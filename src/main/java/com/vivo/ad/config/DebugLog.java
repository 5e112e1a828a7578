/*
 * Sends Android info and error logs only while a static switch is on, and prefixes every tag with
 * a decoded string.
 */
package com.vivo.ad.config;

import android.util.Log;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class DebugLog {

    /**
     * A static boolean, so it is false until some caller sets it; nothing here does.
     */
    public static boolean debugEnabled;

    public static void logInfo(String tag, String message) {
        if (debugEnabled) {
            Log.i(StringDecoder.decode(new byte[]{}, 228) +tag, message);
        }
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.e(StringCipherKt.decryptToString(new byte[]{}, 156) +tag, msg, tr);
        }
    }
}
