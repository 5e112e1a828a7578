/*
 * Drives one authentication session for an app id and mode. start marks the session in progress,
 * and launchSession picks either a PluginRemoteConnector or a FallbackSession from the installed
 * version of a fixed package. The chosen session reports back through onStatusChanged, which on a
 * non-zero status drops it and activates PluginSettings before recording the status. Each recorded
 * status is forwarded to UnionSdkManager and reported.
 */
package com.vivo.unionsdk.remote;

import android.content.Context;
import android.widget.Toast;

import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.core.PluginSettings;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.pkginfo.SdkStartup;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AuthSession implements SessionHandler.SessionListener {

    private Context context;
    private String appId;
    private int mode;
    /**
     * Starts at 1. The value 2 marks a launch in progress and blocks further start calls until a
     * session reports another status.
     */
    private int status = 1;
    private SessionHandler session;
    private boolean usePlugin = false;

    public AuthSession(Context context, String appId, int mode) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public SessionHandler getSession() {
        return session;
    }

    public void start() {
        if (this.status == 2) {
            LOG.w(StringDecoder.decode(new byte[] { }, 14), StringDecoder.decode(new byte[] { }, 97));
            return;
        }

        this.status = 2;
        launchSession(true);
    }


    private void setStatus(int status) {
        this.status = status;
        UnionSdkManager.getInstance().notifyRecharge(this.status);

        if (status == 3 || status == 4) {
            if (!Helpers.isVivoMobile()) {
                Toast.makeText(context, ApiUrls.getMessage(StringCipherKt.decryptToString(new byte[] { }, 214)), Toast.LENGTH_SHORT).show();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(StringCipherKt.decryptToString(new byte[] { }, 59), StringDecoder.decode(new byte[] { }, 214));
        map.put(StringDecoder.decode(new byte[] { }, 5), String.valueOf(this.status));
        StatReporter.reportMap(map, this.context, this.mode, this.context.getPackageName(), null);
    }

    public void launchSession(boolean isForeground) {
        LOG.i(StringCipherKt.decryptToString(new byte[] { }, 224), StringDecoder.decode(new byte[] { }, 182) + isForeground);
        // A background launch creates no session and only records status 5.
        if (!isForeground) {
            setStatus(5);
            return;
        }

        // Any earlier session is cancelled so that only one runs at a time.
        if (session != null) {
            session.cancel();
        }

        int version = Helpers.getAppVersionCode(context, StringCipherKt.decryptToString(new byte[] { }, 27));

        // A negative version always selects the fallback. Otherwise mode 0 needs at least 9, mode
        // 2 needs at least 600 and other modes accept any version, so mode 0 with version 300 uses
        // the plugin.
        if (version < 0) {
            usePlugin = false;
        } else {
            if (mode == 0 && version < 9)
                usePlugin = false;
            else if (mode == 2 && version < 600)
                usePlugin = false;
            else
                usePlugin = true;
        }

        // One specific host package needs version 600 whatever the mode, so the same mode 0 with
        // version 300 falls back there.
        if (context.getPackageName().equals(StringDecoder.decode(new byte[] { }, 51))) {
            if (version < 600) {
                usePlugin = false;
            }
        }

        if (usePlugin) {
            session = new PluginRemoteConnector(context, appId, mode, version, this);
            SdkStartup.runDynamicCheck(context);

        } else {
            session = new FallbackSession(context, appId, mode, this);
            SdkStartup.runDynamicCheck(context);
        }

        session.start();
    }

    @Override
    public void onStatusChanged(int status) {
        // PluginSettings.activate reads the context stored by its init, so that init must have run
        // before a session can end with a non-zero status.
        if (status != 0) {
            session = null;
            PluginSettings.getInstance().activate();
        }

        setStatus(status);
    }
}
