/*
 * Logs under the caller's tag at verbose or debug level; logTrace also writes at verbose level,
 * like logVerbose.
 */
package app.platform;

import android.util.Log;

public class Logger {

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logTrace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
