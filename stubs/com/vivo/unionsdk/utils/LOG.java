// Stand-in for the sign-in/billing SDK's logger; logs through android.util.Log.
package com.vivo.unionsdk.utils;

import android.util.Log;

public class LOG {
    public static boolean DEBUG = false;
    private static String prefix = "";

    public enum LopPrefix { SDKTOAPK }

    public static void init(LopPrefix p) {
        prefix = p.name() + " ";
    }

    public static void d(String tag, String msg) {
        Log.d(tag, prefix + msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, prefix + msg, t);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, prefix + msg);
    }

    public static void i(String tag, String msg, Throwable t) {
        Log.i(tag, prefix + msg, t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, prefix + msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, prefix + msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, prefix + msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, prefix + msg, t);
    }
}
