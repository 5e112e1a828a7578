// Stand-in for the sign-in/billing SDK's per-app settings store, kept in private preferences.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class PackageStore {
    private final Context context;
    private final SharedPreferences prefs;

    private PackageStore(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("union_package", Context.MODE_PRIVATE);
    }

    public static PackageStore getInstance(Context context) {
        return new PackageStore(context);
    }

    public static PackageStore from(Context context) {
        return getInstance(context);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public boolean isAllowed(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean checkPackage(String pkg, boolean dft) {
        return prefs.getBoolean(pkg, dft);
    }

    public void setFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getChannelInfo() {
        return prefs.getString("channel_info", null);
    }

    public void setChannelInfo(String channel) {
        prefs.edit().putString("channel_info", channel).apply();
    }

    public int getChannelStatus() {
        return prefs.getInt("channel_status", 0);
    }

    public void setChannelStatus(int status) {
        prefs.edit().putInt("channel_status", status).apply();
    }

    public long getLastSyncTime() {
        return prefs.getLong("last_sync", 0L);
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong("last_sync", time).apply();
    }

    public String getUuid() {
        return prefs.getString("uuid", null);
    }

    public void setUuid(String uuid) {
        prefs.edit().putString("uuid", uuid).apply();
    }
}
