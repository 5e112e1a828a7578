package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.service.events.AdManager;

// The app's key-value settings, kept in its own SharedPreferences file.
public class KvStore {

    private static final String FILE_NAME = "kv_store";

    private static SharedPreferences prefs() {
        return AdManager.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
