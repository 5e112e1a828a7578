/*
 * Masks a phone-like string using one of three rules chosen by PatternValidator. A string accepted
 * by isValid is split in two, and only its first part is shortened. A string accepted by
 * matchesFormat loses characters 3 through 6. Any other string keeps a short prefix and its last
 * character.
 */
package com.vivo.sdkplugin.cache;

import android.text.TextUtils;

import com.vivo.sdkplugin.cache.validation.PatternValidator;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * Masks the middle of the given string, keeping a few leading and trailing characters.
 */
public class PhoneMasker {

    public static String maskPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (PatternValidator.isValid(phone)) {
            String[] parts = phone.split(StringDecoder.decode(new byte[]{29}, 93));
            String countryCode = parts[0];
            int len = countryCode.length();
            if (len > 3) {
                String nationalNumber = parts[1];
                // The kept prefix is the part's length minus 3, capped at 4: length 6 keeps 3 and
                // length 10 keeps 4. The part's last character and the whole second part follow.
                int prefixLen = len - 3 > 4 ? 4 : len - 3;
                return countryCode.substring(0, prefixLen)
                        + StringCipherKt.decryptToString(new byte[]{}, 16)
                        + countryCode.substring(countryCode.length() - 1)
                        + StringCipherKt.decryptToString(new byte[]{}, 152)
                        + nationalNumber;
            }
            return phone;
        }

        if (PatternValidator.matchesFormat(phone)) {
            // Keeps indices 0 to 2 and everything from index 7 on, so an 11-character input shows
            // 3 leading and 4 trailing characters.
            return phone.substring(0, 3) + StringCipherKt.decryptToString(new byte[]{}, 67) + phone.substring(7);
        }

        int len = phone.length();
        if (len > 3) {
            // Same prefix rule as above: length 5 keeps 2 leading characters plus the last one.
            // Strings of length 3 or 2 get fixed short forms, and a single character is returned
            // unchanged.
            int prefixLen = len - 3 > 4 ? 4 : len - 3;
            return phone.substring(0, prefixLen) + StringCipherKt.decryptToString(new byte[]{}, 80)
                    + phone.substring(phone.length() - 1);
        } else if (len == 3) {
            return phone.substring(0, 1) + StringDecoder.decode(new byte[]{-118}, 160) + phone.substring(phone.length() - 1);
        } else if (len == 2) {
            return phone.substring(0, 1) + StringDecoder.decode(new byte[]{-108}, 190);
        }
        return phone;
    }
}
