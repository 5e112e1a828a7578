/*
 * Gates Android log output behind a static enabled flag and a minimum level, and builds each
 * message with String.format after flattening array arguments. Both settings are process-wide
 * static state that only this class's private setters change, so logging stays off and at WARN
 * unless they are called.
 */
package com.vivo.mobilead.antifraud.codec;

import android.util.Log;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class Logger {
    /**
     * Off by default, so debug, info, warn, error and logThrowable produce nothing until it is
     * set.
     */
    private static boolean enabled = false;

    /**
     * A call logs only when its level is at or above this one; with WARN, debug is dropped and
     * warn passes.
     */
    private static int logLevel = Log.WARN;

    public static String tagPrefix = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 180));

    // String[] arguments are joined into one string before formatting; the thread id is prepended.
    private static String formatMessage(String data, Object... args) {
        // Elements are replaced in place in args, so an array passed directly as varargs is
        // changed.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String[])
                args[i] = joinStrings((String[]) args[i]);
        }
        String formatted = String.format(data, args);
        return StringDecoder.decode(new byte[]{}, 53) + Thread.currentThread().getId() + StringDecoder.decode(new byte[]{}, 191) + formatted;
    }

    private static String joinStrings(String[] arrayData) {
        // The early return keeps the last-element access below from using index -1.
        if (arrayData.length == 0)
            return StringCipherKt.decryptToString(new byte[]{}, 13);
        StringBuilder arrayStr = new StringBuilder(StringDecoder.decode(new byte[] { -67 }, 230));
        // The loop stops one short of the end so separators go only between elements, for example
        // two for three elements.
        for (int i = 0, arrayDataLength = arrayData.length - 1; i < arrayDataLength; i++) {
            arrayStr.append(arrayData[i]).append(StringCipherKt.decryptToString(new byte[]{}, 233));
        }
        return arrayStr.append(arrayData[arrayData.length - 1]).append(StringCipherKt.decryptToString(new byte[]{}, 194)).toString();
    }

    private static void setLevel(int level) {
        logLevel = level;
    }

    private static void verbose(String key, String data, Object... args) {
        if (enabled && logLevel <= Log.VERBOSE)
            Log.v(key, formatMessage(data, args));
    }

    public static void debug(String key, String data, Object... args) {
        if (enabled && logLevel <= Log.DEBUG)
            Log.d(key, formatMessage(data, args));
    }

    public static void info(String key, String data, Object... args) {
        if (enabled && logLevel <= Log.INFO)
            Log.i(key, formatMessage(data, args));
    }

    public static void warn(String key, String data, Object... args) {
        if (enabled && logLevel <= Log.WARN)
            Log.w(key, formatMessage(data, args));
    }

    private static void errorUnconditional(String key, String data, Object... args) {
        // Only the level is checked, so this logs even while logging is disabled.
        if (logLevel <= Log.ERROR)
            Log.e(key, formatMessage(data, args));
    }

    public static void logThrowable(Throwable throwable) {
        // Writes the trace through printStackTrace rather than Log and does not check logLevel.
        if (enabled)
            throwable.printStackTrace();
    }

    public static void error(String key, String data, Object... args) {
        if (enabled && logLevel <= Log.ERROR)
            Log.e(key, formatMessage(data, args));
    }

    private static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }
}
