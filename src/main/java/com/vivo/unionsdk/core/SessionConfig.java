/*
 * Singleton that holds session state and runs startup reporting and update checks. start reports
 * one of two stat events depending on PluginSettings.checkEnabled, may refresh the session, then
 * calls checkUpdate. checkUpdate requests a sync whose callback stores a device flag in
 * PackageStore, and triggers UpdateChecker when cached sync values allow it. The enabled, status
 * and channel fields are plain mutable fields read and written by these methods.
 */
package com.vivo.unionsdk.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.module.update.loader.UpdateChecker;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class SessionConfig {
    private boolean enabled = true;
    /**
     * Only changed by updateStatus, and only while enabled is false.
     */
    private int status = 1;
    /**
     * Once set to -1 through update, it stays -1, because update skips the assignment while the
     * current value is -1.
     */
    private int channel = 1;

    public static class Holder {
        public static final SessionConfig instance = new SessionConfig();
    }

    public static SessionConfig getInstance() {
        return Holder.instance;
    }

    private void initChannel(final Context context) {
        // The sync key depends on the device type; the callback reads the same key and writes the
        // flag under it.
        final String syncKey = Helpers.isVivoMobile() ? StringDecoder.decode(new byte[]{}, 239) : StringCipherKt.decryptToString(new byte[]{}, 113);
        SyncManager.getInstance().requestSync(context.getPackageName(), new SyncManager.SyncCallback() {
            @Override
            public void onSynced() {
                String value = SyncManager.getInstance().getCacheValue(syncKey, "");
                // True when the cached value is non-empty and contains either a decoded token or
                // the device product name.
                boolean flag = !TextUtils.isEmpty(value) && (value.contains(StringDecoder.decode(new byte[]{}, 186)) || value.contains(Device.getProductName()));
                PackageStore.getInstance(context).setFlag(syncKey, flag);
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void update(boolean enabled, int channel) {
        this.enabled = enabled;
        // Example: update(true, -1) sets channel to -1; a later update(true, 5) leaves it at -1.
        if (this.channel != -1) {
            this.channel = channel;
        }
    }

    public void checkUpdate(Context context) {
        if (context == null) {
            LOG.e(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 185));
            return;
        }

        initChannel(context);
        String value = SyncManager.getInstance().getCacheValue(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 84));
        boolean valid = TextUtils.equals(value, StringCipherKt.decryptToString(new byte[]{}, 131));
        // A missing key falls back to the string form of M, so the threshold becomes 23; with a
        // cached 26, a device on API 24 skips the update check.
        int enabledSdkVersion = Helpers.stringToInt(SyncManager.getInstance().getCacheValue(StringDecoder.decode(new byte[]{}, 248), String.valueOf(Build.VERSION_CODES.M)), Build.VERSION_CODES.M);
        // All four conditions must hold: a third-party app, the matching cached value, a high
        // enough API level and a device where isVivoMobile is false.
        if (Helpers.isThirdApp() && valid && Build.VERSION.SDK_INT >= enabledSdkVersion && !Helpers.isVivoMobile()) {
            UpdateChecker.checkUpdates(context);
        }
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 185) + Helpers.isVivoMobile());
    }

    public void start(Context context) {
        // Setting enabled here makes later updateStatus calls no-ops until update passes false.
        enabled = true;
        Context applicationContext = context.getApplicationContext();
        // The enabled branch reports with channel 1, the application context and a timestamp; the
        // other branch reports the current status and channel with the caller's context.
        if (PluginSettings.getInstance().checkEnabled(context, channel)) {
            HashMap<String, String> map = new HashMap<>();
            String timestamp = String.valueOf(System.currentTimeMillis());
            map.put(StringCipherKt.decryptToString(new byte[]{}, 1), timestamp);
            map.put(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 30));
            map.put(StringCipherKt.decryptToString(new byte[]{}, 4), StringCipherKt.decryptToString(new byte[]{}, 55));
            StatReporter.reportMap(map, applicationContext, 1, applicationContext.getPackageName(), null);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 121), StringCipherKt.decryptToString(new byte[]{}, 184));
            String stat = String.valueOf(status);
            map.put(StringDecoder.decode(new byte[]{}, 91), stat);
            StatReporter.reportMap(map, context, channel, context.getPackageName(), null);
        }

        // checkEnabled is evaluated again rather than reusing the first result, and the session
        // refresh happens only when it returns false.
        if (!PluginSettings.getInstance().checkEnabled(context, channel)) {
            UnionSdkManager.getInstance().refreshSession();
        }
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 176), StringCipherKt.decryptToString(new byte[]{}, 3));

        // start has already called context.getApplicationContext(), so a null context fails before
        // the null check in checkUpdate is reached.
        checkUpdate(context);
    }

    public void updateStatus(int status) {
        // Status changes are ignored while enabled is true.
        if (enabled) {
            return;
        }
        this.status = status;
    }
}
