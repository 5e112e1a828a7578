package app.platform;

import ad.util.SpUtils;

import app.sdk.service.events.AdManager;

// The app's key-value settings, kept by SpUtils in the app's Context.
public class KvStore {

    public static boolean getBoolean(String key, boolean defValue) {
        return (Boolean) SpUtils.get(AdManager.getInstance().getContext(), key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtils.put(AdManager.getInstance().getContext(), key, value);
    }
}
