/*
 * Two static checks that match a whole string against a pattern. isValid rejects empty input and
 * input lacking a required substring before requiring a full match, while matchesFormat applies a
 * second pattern with no empty check, so it needs non-null input.
 */
package com.vivo.sdkplugin.cache.validation;

import android.text.TextUtils;

import java.util.regex.Pattern;

import app.crypto.StringCipherKt;

public class PatternValidator {

    public static boolean isValid(String header) {
        if (TextUtils.isEmpty(header) || !header.contains(StringCipherKt.decryptToString(new byte[]{}, 214))) {
            return false;
        }
        Pattern pattern = Pattern.compile(StringCipherKt.decryptToString(new byte[]{}, 156));
        // matches() requires the entire string to fit the pattern; a matching substring alone is
        // not enough.
        return pattern.matcher(header).matches();
    }

    public static boolean matchesFormat(String format) {

        Pattern pattern = Pattern.compile(StringCipherKt.decryptToString(new byte[]{}, 144));
        return pattern.matcher(format).matches();
    }

}
