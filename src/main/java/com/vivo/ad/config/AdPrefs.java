/*
 * Wraps one SharedPreferences instance with typed getters and setters for a stored ID, millisecond
 * timestamps and two intervals in seconds, each under a key decoded at call time. The setters use
 * apply, so new values are visible in memory at once and are written to disk later.
 */
package com.vivo.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdPrefs {

    @NonNull
    private SharedPreferences preferences;

    private AdPrefs(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Passing null gives the shared instance from PreferenceProvider, so every AdPrefs built that
     * way reads and writes the same preferences.
     */
    public static AdPrefs create(Context context, @Nullable SharedPreferences preferences) {
        SharedPreferences prefs;
        if (preferences == null) {
            prefs = PreferenceProvider.getPrefs(context);
        } else {
            prefs = preferences;
        }

        return new AdPrefs(prefs);
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    public long getRefreshInterval() {
        // Defaults to 4 * 60 * 60 = 14400 seconds when nothing is stored.
        return getPreferences().getLong(StringDecoder.decode(new byte[]{}, 90), 4 * 60 * 60);
    }

    @Nullable
    public String getStoredId() {
        return getPreferences().getString(StringCipherKt.decryptToString(new byte[]{}, 244),
                null);
    }

    public long getLastTimestamp() {
        return getPreferences().getLong(StringDecoder.decode(new byte[]{}, 49), 0);
    }

    /**
     * @param refreshIntervalSeconds ID更新间隔，单位秒
     * @param expiryIntervalSeconds 超过多长时间ID过期，单位秒
     */
    public void saveIntervals(long refreshIntervalSeconds, long expiryIntervalSeconds) {
        // Returns without opening an editor when neither value is positive. Otherwise only the
        // positive values are written, so (-1, 3600) updates the expiry interval and keeps the
        // stored refresh interval.
        if (refreshIntervalSeconds <= 0 && expiryIntervalSeconds <= 0) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        if (refreshIntervalSeconds > 0) {
            editor.putLong(StringCipherKt.decryptToString(new byte[]{}, 198),
                    refreshIntervalSeconds);
        }

        if (expiryIntervalSeconds > 0) {
            editor.putLong(StringDecoder.decode(new byte[]{}, 71),
                    expiryIntervalSeconds);
        }
        editor.apply();
    }

    public void saveTimestamp(long currentTime) {
        getPreferences().edit().putLong(StringCipherKt.decryptToString(new byte[]{}, 220),
                currentTime).apply();

    }

    public long getExpiryInterval() {
        // Defaults to 8 * 60 * 60 = 28800 seconds, twice the refresh default.
        return getPreferences().getLong(StringDecoder.decode(new byte[]{}, 124), 8 * 60 * 60);
    }

    public void saveId(String requestTag, long currentTime) {
        // Both values go through one editor, so the ID and its time are applied together.
        getPreferences().edit()
                .putString(StringDecoder.decode(new byte[]{}, 194),
                        requestTag)
                .putLong(StringCipherKt.decryptToString(new byte[]{}, 43),
                        currentTime)
                .apply();
    }


}
