/*
 * Holds one lazily created instance that wraps a SharedPreferences file opened from the SDK
 * context, and lets callers wipe that file.
 */
package com.vivo.mobilead.cache2;

import android.content.SharedPreferences;

import com.vivo.mobilead.manager.SdkManager;

import static app.crypto.StringCipherKt.decryptToString;

public class PrefsCache {

    /**
     * Stays null if the SDK context was null when the single instance was built, and reset() then
     * does nothing.
     */
    private SharedPreferences prefs;

    private volatile static PrefsCache instance;

    private PrefsCache() {
        if (null != SdkManager.getInstance().getContext()) {
            prefs = SdkManager.getInstance().getContext().getSharedPreferences(decryptToString(new byte[0], 169), 0);
        }
    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once across
     * threads.
     */
    public static PrefsCache getInstance() {
        if (null == instance) {
            synchronized (PrefsCache.class) {
                if (null == instance) {
                    instance = new PrefsCache();
                }
            }
        }
        return instance;
    }

    public void reset() {
        if (null != prefs) {
            prefs.edit().clear().apply();
        }
    }
}
