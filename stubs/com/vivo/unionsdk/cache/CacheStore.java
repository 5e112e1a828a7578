// Stand-in for the sign-in/billing SDK's store of synced config values, kept in private preferences.
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class CacheStore {
    private final SharedPreferences prefs;

    public CacheStore(Context context) {
        this.prefs = context.getSharedPreferences("union_cache", Context.MODE_PRIVATE);
    }

    public String getValue(String key, String dft) {
        return prefs.getString(key, dft);
    }

    public void putAll(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }
}
