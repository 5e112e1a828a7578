// Stand-in for the sign-in/billing SDK's account store, kept in private preferences.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountStore {
    private final SharedPreferences prefs;

    private AccountStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("union_account", Context.MODE_PRIVATE);
    }

    public static AccountStore getInstance(Context context) {
        return new AccountStore(context);
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public String getAccountId() {
        return getUserId();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void updateTimestamp(long time) {
        prefs.edit().putLong("timestamp", time).apply();
    }

    public int[] getScreenSize() {
        return new int[]{prefs.getInt("screen_w", 0), prefs.getInt("screen_h", 0)};
    }

    public void setScreenSize(int width, int height) {
        prefs.edit().putInt("screen_w", width).putInt("screen_h", height).apply();
    }
}
