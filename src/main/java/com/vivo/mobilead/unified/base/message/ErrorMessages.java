/*
 * Maps integer error codes to message strings through a static SparseArray that is filled on first
 * lookup, and provides helpers that put a decoded prefix before a code. getMessage and
 * getMessageOrDefault both fill the table when it is empty, then look up the code. When the entry
 * is missing or empty, getMessage falls back to a fixed decoded string and getMessageOrDefault to
 * the caller's default.
 */
package com.vivo.mobilead.unified.base.message;

import android.text.TextUtils;
import android.util.SparseArray;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ErrorMessages {

    /**
     * Base of the second group of codes; entries are stored at this value plus a small offset.
     */
    private static final int ERROR_CODE_START = 20000;

    private static SparseArray<String> messages = new SparseArray<String>();

    /**
     * Appends the decimal digits of code to the prefix and parses the result. If parsing fails,
     * code is returned unchanged. For example, code 2000000000 after any non-empty digit prefix
     * gives at least 11 digits, which is beyond Integer.MAX_VALUE (2147483647), so parseInt
     * throws.
     */
    public static int parseCodeA(int code) {
        int out = code;
        try {
            String sa = StringDecoder.decode(new byte[]{}, 141);
            out = Integer.parseInt(sa + code);
        } catch (Exception e) {
        }
        return out;
    }

    /**
     * Works like parseCodeA but with its own prefix, decoded with StringCipherKt instead of
     * StringDecoder.
     */
    public static int parseCodeB(int code) {
        int out = code;
        try {
            String sa = StringCipherKt.decryptToString(new byte[]{}, 67);
            out = Integer.parseInt(sa + code);
        } catch (Exception e) {
        }
        return out;
    }

    public static int parseCodeC(int code) {
        int out = code;
        try {
            String sa = StringDecoder.decode(new byte[]{}, 165);
            out = Integer.parseInt(sa + code);
        } catch (Exception e) {
        }
        return out;
    }

    public static int parseCodeD(int code) {
        int out = code;
        try {
            String sa = StringDecoder.decode(new byte[]{}, 84);
            out = Integer.parseInt(sa + code);
        } catch (Exception e) {
        }
        return out;
    }

    public static int parseCodeF(int code) {
        int out = code;
        try {
            String sa = StringDecoder.decode(new byte[]{}, 135);
            out = Integer.parseInt(sa + code);
        } catch (Exception e) {
        }
        return out;
    }

    public static String getMessage(int code) {
        // An empty table means it has not been filled yet; initMessages adds entries, so after a
        // first call that completes, this check stays false.
        if (messages.size() == 0) {
            initMessages();
        }

        String message = messages.get(code);
        // isEmpty covers both a code with no entry, where get returns null, and an entry whose
        // stored string is empty.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode(new byte[]{}, 58);
        }
        return message;
    }

    public static String getMessageOrDefault(int code, String defMessage) {
        if (messages.size() == 0) {
            initMessages();
        }
        String message = messages.get(code);
        if (TextUtils.isEmpty(message)) {
            // defMessage is returned as given, including when it is null.
            return defMessage;
        }
        return message;
    }

    /**
     * Fills codes 2, 4, 5 and 20001–20003 and 20005–20007. Code 20004 has no entry, so lookups for
     * it fall back to the default. Codes 2 and 20002 are given identical decode arguments.
     */
    private static void initMessages() {
        messages.put(2, StringDecoder.decode(new byte[]{}, 52));
        messages.put(4, StringCipherKt.decryptToString(new byte[]{}, 239));
        messages.put(5, StringDecoder.decode(new byte[]{}, 119));
        messages.put(ERROR_CODE_START + 1, StringCipherKt.decryptToString(new byte[]{}, 89));
        messages.put(ERROR_CODE_START + 2, StringDecoder.decode(new byte[]{}, 52));
        messages.put(ERROR_CODE_START + 3, StringDecoder.decode(new byte[]{}, 175));
        messages.put(ERROR_CODE_START + 5, StringCipherKt.decryptToString(new byte[]{}, 132));
        messages.put(ERROR_CODE_START + 6, StringDecoder.decode(new byte[]{}, 218));
        messages.put(ERROR_CODE_START + 7, StringDecoder.decode(new byte[]{}, 65));
    }
}
