// Stand-in for the sign-in/billing SDK's server addresses and texts; no server is named, so requests fail.
package com.vivo.unionsdk;

import java.net.URLEncoder;

public class ApiUrls {
    public static String SYNC_URL = "";
    public static String statUrl = "";
    public static String accountKey = "";
    public static String COOKIE_SOURCE_URL = "";
    public static String MISS_ORDER_QUERY_URL = "";
    public static String MISS_ORDER_UPLOAD_URL = "";

    public static String encodeParam(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUrl(String key) {
        return key;
    }

    public static String getMessage(String key) {
        return key;
    }
}
