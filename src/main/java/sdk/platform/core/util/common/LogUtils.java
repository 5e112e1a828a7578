/*
 * Writes debug-level log lines; a null message is logged as "null".
 */
package sdk.platform.core.util.common;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
