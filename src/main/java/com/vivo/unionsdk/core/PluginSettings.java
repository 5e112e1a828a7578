/*
 * Holds process-wide plugin settings. init stores the application context, key and config;
 * activate marks the settings ready and starts initialisation through InitManager; checkEnabled
 * combines a per-device allow flag from PackageStore with that ready flag. init must run before
 * activate, because activate reads the stored context.
 */
package com.vivo.unionsdk.core;

import android.content.Context;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.client2.InitManager;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PluginSettings {
    public static class PluginSettingsHolder {
        public static PluginSettings INSTANCE = new PluginSettings();
    }

    private PluginSettings() {
    }

    public static PluginSettings getInstance() {
        return PluginSettingsHolder.INSTANCE;
    }

    private Context context;
    private VivoConfigInfo configInfo;
    private String pluginKey;
    private boolean ready = false;

    public void init(Context context, String pluginKey, VivoConfigInfo configInfo) {
        this.context = context.getApplicationContext();
        this.pluginKey = pluginKey;
        this.configInfo = configInfo;
    }

    public void activate() {
        this.ready = true;

        LOG.d(StringCipherKt.decryptToString(new byte[] { }, 111), StringDecoder.decode(new byte[] { }, 96));
        InitManager.getInstance().startInit(context, pluginKey, configInfo);

        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[] { }, 61), StringCipherKt.decryptToString(new byte[] { }, 104));
        StatReporter.reportMap(map, context, 1, context.getPackageName(), null);
    }

    /**
     * Only a false value on a non-vivo device is changed, and it becomes the ready flag. For
     * example, a non-vivo device with enabled false and ready true gives true, while a vivo device
     * always gets its input back.
     */
    public boolean resolveEnabled(boolean enabled) {
        if (!Helpers.isVivoMobile() && !enabled) {
            enabled = this.ready;
        }

        return enabled;
    }

    public boolean checkEnabled(Context context, int positive) {
        boolean isEnabled;
        if (Helpers.isVivoMobile()) {
            isEnabled = PackageStore.from(context).isAllowed(StringDecoder.decode(new byte[] { }, 104));
        } else {
            // Off vivo devices the stored flag is inverted, so an allowed entry there means
            // disabled.
            isEnabled = !PackageStore.from(context).isAllowed(StringCipherKt.decryptToString(new byte[] { }, 167));
        }

        LOG.d(StringDecoder.decode(new byte[] { }, 248), StringCipherKt.decryptToString(new byte[] { }, 82) + Helpers.isVivoMobile() + StringCipherKt.decryptToString(new byte[] { }, 206) + isEnabled);
        // positive 2 forces false, but resolveEnabled still turns that into true on a non-vivo
        // device once activate has run.
        if (positive == 2) {
            isEnabled = false;
        }
        return PluginSettings.getInstance().resolveEnabled(isEnabled);
    }

}
