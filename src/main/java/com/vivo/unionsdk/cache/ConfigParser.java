/*
 * Unwraps a sync response into a flat key/value map. It reads a nested JSON object, takes a string
 * field inside it that itself holds JSON text, and parses that text. Every top-level key of the
 * parsed object is copied with its string value into a map, which is wrapped in a DataResult;
 * SyncManager passes this parser to DataLoader, so the map ends up in its cache store.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;

import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.DataResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据解析者
 */
public class ConfigParser extends DataParser {


    public ConfigParser(Context context) {
    }

    @Override
    public DataResult parseData(JSONObject data) throws JSONException {
        // Both lookups use the same decoded key, so the payload sits two levels deep;
        // getJSONObject and getString throw JSONException if either level is missing.
        JSONObject outer = data.getJSONObject(StringDecoder.decode(new byte[]{}, 21));
        String rawData = outer.getString(StringDecoder.decode(new byte[]{}, 21));
        JSONObject object = new JSONObject(rawData);
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // getString turns values that are not strings into their string form, so a nested
            // object is stored as JSON text.
            map.put(key, object.getString(key));
        }
        DataResult<Map<String, String>> result = new DataResult<>();
        result.setData(map);
        return result;
    }
}
