/*
 * Forwards error and info messages to android.util.Log. Every tag gets a fixed prefix from
 * StringDecoder, and Log's return value is passed back.
 */
package com.vivo.secboxsdk.util;

import android.util.Log;

import app.crypto.StringDecoder;

/**
 * App标准log输出.
 */
public final class SecLog {

    private static String tag(String orig) {
        return StringDecoder.decode(new byte[]{}, 100) + orig;
    }

    public static int error(String tag, String data) {
        return Log.e(tag(tag), data);
    }

    public static int info(String tag, String data) {
        return Log.i(tag(tag), data);
    }

    public static int error(String tag, String data, Throwable throwable) {
        return Log.e(tag(tag), data, throwable);
    }
}
