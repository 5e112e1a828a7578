/*
 * Collects the string values of selected fields, found through ReflectUtil, into a map keyed by
 * lower-cased field name. A name that is decrypted and then hex-decoded picks the field set. The
 * flag z adds one value read directly by name and chooses which of two decoded allowlists filters
 * the fields. Every exception is swallowed, so the caller gets whatever was collected before a
 * failure.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import com.vivo.mobilead.antifraud.codec.ReflectUtil;
import com.vivo.mobilead.antifraud.codec.StringCodec;

public final class FieldCollector {
    public static HashMap<String, String> collectFields(boolean z) {
        HashMap<String, String> hashMap = new HashMap();
        try {
            Field[] fields;
            String str;
            String decodeHex = StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{90, 65, 69, 52, 67, 84, 66, 83, 97, 103, 52, 51, 66, 122, 52, 73, 77, 86, 77, 51, 66, 106, 56, 80, 78, 49, 81, 119, 65, 87, 77, 72, 80, 49, 53, 110, 85, 87, 104, 98, 89, 103, 65, 61, 10}, 93));
            try {
                fields = ReflectUtil.getFields(decodeHex);
                // With z set, one extra value is read by name; a null result or any Throwable only
                // skips that entry.
                if (z) {
                    try {
                        Object fieldValue = ReflectUtil.getFieldValue(decodeHex, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[0], 69)));
                        if (fieldValue != null) {
                            hashMap.put(StringCodec.decodeHex(StringDecoder.decode(new byte[0],144)), fieldValue.toString());
                        }
                    } catch (Throwable th) {
                    }
                }
                if (z) {
                    str = StringDecoder.decode(new byte[0],96);
                } else {
                    str = StringDecoder.decode(new byte[0],235);
                }
                // Only static fields whose lower-cased name appears in this list are collected
                decodeHex = StringCodec.decodeHex(str);
                for (Field field : fields) {
                    // field.get(null) works only for static fields, so an instance field or a null
                    // value throws, the catch ends the loop and later fields are not collected.
                    field.setAccessible(true);
                    str = field.getName().toLowerCase();
                    // This is a substring test on the whole list string, so if the list were
                    // "model,serial" a field named "model" would match, and so would one named
                    // "del".
                    if (decodeHex.contains(str)) {
                        hashMap.put(str, field.get(null).toString());
                    }
                }
            } catch (Exception e) {
            }
        } catch (Exception e2) {
        }
        return hashMap;
    }
}
