/*
 * Converts between a string-keyed map and a query string. buildQuery walks the map's keys in the
 * map's own iteration order. It URL-encodes each non-empty name and value, joins them with
 * separators that StringDecoder produces at run time, and URL-encodes the joined text once more.
 * parseQuery keeps the part of the input after a run-time delimiter and scans it pair by pair into
 * an insertion-ordered map. If any step throws, it returns null instead of a map.
 */
package com.vivo.secboxsdk.util;

import android.text.TextUtils;

import com.vivo.secboxsdk.SecBoxCipherException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class QueryStrings {

    // 将参数表编码为查询串
    public static String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        // Copying the keys into a list gives index access, so the loop can tell the last entry
        // apart and leave out the trailing separator.
        List<String> paramNames = new ArrayList<>(params.keySet());

        StringBuilder query = new StringBuilder();
        for (int i = 0; i < paramNames.size(); i++) {
            String name = paramNames.get(i);
            String value = params.get(name);

            // An empty or null name is appended as it is; a null value is appended by
            // StringBuilder as the text null.
            if (!TextUtils.isEmpty(name)) {
                name = URLEncoder.encode(name, StringDecoder.decode(new byte[]{}, 182));
            }

            if (!TextUtils.isEmpty(value)) {
                value = URLEncoder.encode(value, StringCipherKt.decryptToString(new byte[]{}, 87));
            }

            // Every entry but the last is followed by a pair separator; with three keys, for
            // example, it is appended after the first and second entries only.
            if (i != paramNames.size() - 1) {
                query.append(name).append(StringDecoder.decode(new byte[]{}, 206)).append(value)
                        .append(StringDecoder.decode(new byte[]{}, 183));
            } else {
                query.append(name).append(StringDecoder.decode(new byte[]{}, 26)).append(value);
            }
        }

        // The assembled string is URL-encoded as a whole, so any percent escapes from the first
        // pass are escaped a second time in the returned value.
        return URLEncoder.encode(query.toString(), StringCipherKt.decryptToString(new byte[]{}, 60));
    }

    // 解析查询串中的参数，格式错误时返回 null
    public static Map<String, String> parseQuery(final String query) {
        // LinkedHashMap keeps the pairs in the order they appear in the string.
        Map<String, String> params = new LinkedHashMap<>();

        // Null or empty input returns an empty map, not null.
        if (TextUtils.isEmpty(query)) {
            return params;
        }

        String[] splitQuery = null;

        if (query.contains(StringDecoder.decode(new byte[]{}, 162))) {
            splitQuery = query.split(StringDecoder.decode(new byte[]{}, 6), 2);
        }

        String params_str = null;

        // If the marker is absent or nothing follows it, params_str stays null or empty and the
        // empty map is returned.
        if (null != splitQuery && 2 == splitQuery.length) {
            params_str = splitQuery[1];
        }

        if (!TextUtils.isEmpty(params_str)) {
            Scanner s = null;
            try {
                s = new Scanner(params_str);
                s.useDelimiter(StringCipherKt.decryptToString(new byte[]{}, 56));
                while (s.hasNext()) {
                    String nameValue = s.next();
                    // A limit of 2 splits only at the first delimiter, so a value may itself
                    // contain the delimiter; a pair with no delimiter gets an empty value.
                    String[] nameValuePair = nameValue.split(StringCipherKt.decryptToString(new byte[]{}, 204), 2);
                    if (nameValuePair.length > 2) {
                        throw new SecBoxCipherException(StringCipherKt.decryptToString(new byte[]{}, 72), -1000);
                    }

                    final String name = nameValuePair[0];
                    final String value;
                    if (nameValuePair.length == 1) {
                        value = "";
                    } else {
                        value = nameValuePair[1];
                    }

                    // A repeated name throws, and the catch below turns that into a null result,
                    // so one duplicate rejects the whole string.
                    if (params.containsKey(name)) {
                        throw new SecBoxCipherException(StringCipherKt.decryptToString(new byte[]{}, 146), -1000);
                    }

                    params.put(name, value);
                }
            } catch (Exception e) {
                // Any exception, including the ones thrown above, is logged and makes the method
                // return null.
                SecLog.error(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 235) + e.getMessage());
                params = null;
            } finally {
                // The scanner is closed on both the normal and the failing path.
                if (s != null) {
                    s.close();
                }
            }
        }

        return params;
    }
}
