/*
 * Identifies the device's ROM family by comparing Build.MANUFACTURER and Build.BRAND, ignoring
 * case, against decoded names, with one check also searching Build.DISPLAY. Several checks instead
 * use getReflectedString, which resolves a class and a static two-String method by decoded names
 * and treats a non-empty result as a match. Each check is a stateless predicate, so callers may
 * run them in any order.
 */
package com.vivo.mobilead.device;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class DeviceRomUtils {

    // Invokes a static (String, String) method of a class looked up by name; "" on failure
    public static String getReflectedString(final String name, final String defaultValue) {
        String methodName = StringCipherKt.decryptToString(new byte[]{}, 114);
        String logMessage;
        String result = null;

        try {
            final Class<?> targetClass = Class.forName(StringCipherKt.decryptToString(new byte[]{}, 121));
            final Method getter = targetClass.getMethod(methodName, String.class, String.class);
            final Object[] args = new Object[] {name, defaultValue};
            // The class object is passed as receiver, which a static method ignores; a returned
            // value that is not a String fails the cast and lands in the catch below.
            result = (String) getter.invoke(targetClass, args);
        } catch (final Throwable throwable) {
            logMessage = StringDecoder.decode(new byte[]{}, 95) + throwable;
            DebugLog.logDebug(logMessage);
        }

        // A failed lookup and a null return both reach here as null, so callers always get a
        // non-null string and can test it with TextUtils.isEmpty.
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * Matches when either the manufacturer or the brand equals its decoded name, ignoring case;
     * the other Build-only checks below follow the same pattern with their own names.
     */
    public static boolean isRomBeta() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 200))
            || Build.BRAND.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 32));
    }

    public static boolean hasReflectedValue() {
        // The empty default means a key that resolves to nothing reads as empty, and the check
        // returns false.
        return !TextUtils.isEmpty(getReflectedString(StringDecoder.decode(new byte[]{}, 161), ""));
    }

    public static boolean isRomDelta() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 152))
            || Build.BRAND.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 154))
            || Build.BRAND.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 90));
    }

    public static boolean isRomEpsilon() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 175))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 169))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 233));
    }

    public static boolean isRomPhi() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 78))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 119))
            || Build.DISPLAY.toUpperCase().contains(StringCipherKt.decryptToString(new byte[]{}, 174));
    }

    public static boolean hasReflectedValueAlt() {
        return !TextUtils.isEmpty(getReflectedString(StringCipherKt.decryptToString(new byte[]{}, 199), ""));
    }

    public static boolean isRomEta() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 11))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 158));
    }

    public static boolean isRomIota() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 0))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 202));
    }

    public static boolean isRomKappa() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 226))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 139));
    }

    public static boolean isRomLambda() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 243))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 71))
            || Build.BRAND.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 127))
            || !TextUtils.isEmpty(getReflectedString(StringCipherKt.decryptToString(new byte[]{}, 67), ""));
    }

    public static boolean isRomMu() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 61))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 135));
    }

    public static boolean isRomNu() {
        final String manufacturer = Build.MANUFACTURER;
        // TextUtils.isEmpty also covers null, so the toLowerCase calls below cannot throw on a
        // missing manufacturer.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }

        // Only the manufacturer is lower-cased, so these containment and prefix tests stay
        // case-sensitive against the decoded fragments.
        return manufacturer.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 244))
            || manufacturer.toLowerCase().startsWith(StringCipherKt.decryptToString(new byte[]{}, 130));
    }

    public static boolean isRomXi() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 167))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 115))
            || Build.BRAND.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 95));
    }

    public static boolean isRomAlpha() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringCipherKt.decryptToString(new byte[]{}, 87))
            || Build.BRAND.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 245));
    }

}
