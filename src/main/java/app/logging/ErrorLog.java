/*
 * Logs one message at error level under the fixed tag ErrorLog.
 */
package app.logging;

import android.util.Log;

public class ErrorLog {

    public static void log(String msg) {
        Log.e("ErrorLog", String.valueOf(msg));
    }
}
