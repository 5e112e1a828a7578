/*
 * Opens one private SharedPreferences file on first use and caches it for the process.
 * Double-checked locking on a volatile field makes concurrent first calls create it only once.
 */
package com.vivo.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;

import app.crypto.StringCipherKt;

public class PreferenceProvider {

    private static volatile SharedPreferences prefs;

    @NonNull
    public static SharedPreferences getPrefs(Context context) {
        if (null == prefs) {
            synchronized (PreferenceProvider.class) {
                if (null == prefs) {
                    // Only the first caller's context opens the file, and later contexts get the
                    // cached instance.
                    prefs = context.getSharedPreferences(StringCipherKt.decryptToString(new byte[]{}, 156),
                            Context.MODE_PRIVATE);
                }
            }
        }

        return prefs;
    }

}
