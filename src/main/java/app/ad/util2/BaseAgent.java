/*
 * Static wrappers over android.util.Log. Calls that take no tag log under AdUtil. log joins msg
 * and detail at info level. The other calls pass msg through String.valueOf, so a null message is
 * printed as the text null.
 */
package app.ad.util2;

import android.util.Log;

// Log output of the ad utilities.
public class BaseAgent {

    private static final String TAG = "AdUtil";

    public static void log(String tag, String msg, String detail) {
        Log.i(tag, msg + detail);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void logWarning(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
