// Stands in for the SDK library's JSON getters: read the given key, null or 0 when it is absent.
package com.vivo.ic.jsonparser;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserUtil {

    public static String getString(String key, JSONObject json) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    public static int getInt(String key, JSONObject json) {
        return getInt(key, json, 0);
    }

    public static int getInt(String key, JSONObject json, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long getLong(String key, JSONObject json) {
        return json == null ? 0L : json.optLong(key);
    }

    public static float getFloat(String key, JSONObject json) {
        return json == null ? 0f : (float) json.optDouble(key, 0);
    }

    public static JSONObject getObject(String key, JSONObject json) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONArray getJSONArray(String key, JSONObject json) {
        return json == null ? null : json.optJSONArray(key);
    }
}
