package app.ad.core;

import android.content.Context;

import sdk.platform.core.service.config.SdkConfig;

import app.sdk.service.events.AdManager;

// The app's Context (as AdManager holds it) and the ad settings, read from the SDK settings.
public class AppHolder {

    private static final AppHolder instance = new AppHolder();

    private final Config config = new Config();

    public static AppHolder getInstance() {
        return instance;
    }

    public static AppHolder get() {
        return instance;
    }

    public Context getContext() {
        return AdManager.getInstance().getContext();
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {

        public int getInt(String key, int defValue) {
            try {
                return Integer.parseInt(SdkConfig.getInstance().getConfigValue(key).trim());
            } catch (RuntimeException e) {
                return defValue;
            }
        }

        public int getValue(String key, int defValue) {
            return getInt(key, defValue);
        }

        // A setting for one ad slot: the key's value for that slot id.
        public int getSlotValue(String key, String adId, int defValue) {
            return getInt(key + "." + adId, defValue);
        }
    }
}
