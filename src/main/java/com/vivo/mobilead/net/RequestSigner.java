/*
 * Computes a request signature: sign joins the upper-cased HTTP method, the URL path and a query
 * string from buildQuery with carriage returns, then returns the MD5 hex of that text. buildQuery
 * sorts parameters by key, URL-encodes non-empty values and appends a fixed trailing string made
 * of decoded constants.
 */
package com.vivo.mobilead.net;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class RequestSigner {
    /**
     * Signs a request from its method, URL path and sorted, encoded parameters.
     */
    public static String sign(String method, String reqUrl, Map<String, String> allParams) throws Exception {
        URL url = new URL(reqUrl);
        // This value only feeds the log call below; the signed text uses the bare path from
        // getPath.
        String path = StringCipherKt.decryptToString(new byte[]{}, 72) + url.getPath();
        LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 205), path);
        StringBuilder sb = new StringBuilder();
        String requestPath = url.getPath();
        String query = buildQuery(allParams);
        // Example: method "get", path "/v1/ad" and query q give "GET\r/v1/ad\rq" before hashing.
        sb.append(method.toUpperCase()).append("\r").append(requestPath).append("\r").append(query);
        return Md5Utils.md5Hex(sb.toString());
    }

    private static String buildQuery(Map<String, String> params) throws Exception {
        // TreeMap orders keys in natural String order, so equal parameter maps always give the
        // same query regardless of iteration order; a null key throws.
        Map<String, String> sortedParam = new TreeMap<String, String>();
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                // Null or empty values are stored unencoded; a null value is later appended as the
                // text "null".
                if (TextUtils.isEmpty(value)) {
                    value = entry.getValue();
                } else {
                    value = URLEncoder.encode(entry.getValue(), StringDecoder.decode(new byte[]{}, 17));
                }
                sortedParam.put(entry.getKey(), value);
            }

            Set<Map.Entry<String, String>> entrys = sortedParam.entrySet();

            for (Map.Entry<String, String> param : entrys) {
                if (sb.length() > 0) {
                    sb.append(StringDecoder.decode(new byte[]{}, 5));
                }
                sb.append(param.getKey())
                        .append(StringDecoder.decode(new byte[]{}, 3))
                        .append(param.getValue());
            }
            // The suffix follows the last pair and is added even when params is empty.
            sb.append(StringDecoder.decode(new byte[]{}, 93))
                    .append(StringCipherKt.decryptToString(new byte[]{}, 81))
                    .append(StringCipherKt.decryptToString(new byte[]{}, 136))
                    .append(StringDecoder.decode(new byte[]{}, 90));
        } catch (UnsupportedEncodingException e) {
            // Rewraps the checked encoding failure as the plain Exception this method declares.
            throw new Exception(e);
        }
        return sb.toString();
    }
}
