/*
 * Runs a single-instance authentication flow for the host activity. authenticate records the
 * caller, looks up plugin details by package name, fills the shared extras map and, when the
 * dynamic client is available, starts a PluginRemoteConnector that reports back through
 * onStatusChanged. Both the connector callback and the direct path taken when no connector exists
 * launch an SdkPluginSession with the stored callback, activity and ids. onVerifySuccess and
 * onVerifyFailed pass the result to the callback, report it and clear the per-request state.
 * sendCommand and checkApkAbility2 go to the bound plugin service when there is one and to
 * CommandClient otherwise.
 */
package com.vivo.unionsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.SdkPluginSession;
import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClient;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.remote.PluginRemoteConnector;
import com.vivo.unionsdk.remote.SessionHandler;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PluginAuthenticator implements SessionHandler.SessionListener {
    private String pluginPath;
    private String hostId;
    private String pluginName;
    private String clientId;
    /**
     * Set for one second after each accepted authenticate call, and calls in that window are
     * dropped. Only the delayed task clears it; reset does not.
     */
    private boolean busy = false;
    private AuthenticCallback callback;
    private Activity activity;
    /**
     * Created when the singleton is built, so it binds to the Looper of the thread that first
     * loads the holder class, and that thread needs a Looper.
     */
    private Handler handler = new Handler();
    private PluginRemoteConnector pluginSession;

    public static class PluginAuthenticatorHolder{
        public static PluginAuthenticator INSTANCE = new PluginAuthenticator();
    }

    /**
     * Filled by fillExtras with the host id, plugin path and plugin name under three fixed keys.
     * getExtras returns this same instance, so a later authenticate call changes what earlier
     * readers see.
     */
    private HashMap<String, String> extras = new HashMap<>();
    private PluginAuthenticator() {
    }

    public static PluginAuthenticator getInstance() {
        return PluginAuthenticatorHolder.INSTANCE;
    }

    private ExecuteServiceAIDL getPluginService() {
        if (pluginSession != null && pluginSession.getRemoteService() != null) {
            return pluginSession.getRemoteService();
        }

        return null;
    }

    private void fillExtras() {
        extras.put(StringDecoder.decode(new byte[] { }, 138), this.hostId);
        extras.put(StringCipherKt.decryptToString(new byte[] { }, 32), this.pluginPath);
        extras.put(StringCipherKt.decryptToString(new byte[] { }, 76), this.pluginName);
    }

    /**
     * Drops the per-request references after a result. hostId, clientId, plugin info and extras
     * are kept for the next call.
     */
    private void reset() {
        this.activity = null;
        this.pluginSession = null;
        this.callback = null;
        UnionSdkManager.getInstance().clearVibrateListener();
        UnionSdkManager.getInstance().releaseSecretaryHandler();
    }

    public void onVerifyFailed(int error) {
        LOG.d(StringCipherKt.decryptToString(new byte[] { }, 54), StringCipherKt.decryptToString(new byte[] { }, 208) + error);
        if (callback != null)
            callback.verifyFailed(error);

        StatReporter.reportParams(activity, StringDecoder.decode(new byte[] { }, 44), new String[] { String.valueOf(error) });
        reset();
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public boolean isPluginAvailable() {
        return DynamicClient.getInstance().isAvailable();
    }


    @Override
    public void onStatusChanged(int status) {
        // A non-zero status means the connector can no longer be used, so it is forgotten. The
        // session is launched for every status.
        if (status != 0) {
            pluginSession = null;
        }

        SdkPluginSession
                .create(
                        callback,
                        activity,
                        clientId,
                        hostId,
                        pluginPath,
                        pluginName
                )
                .launch();
    }

    /**
     * When the cache has no entry for the package, pluginPath and pluginName keep whatever an
     * earlier call left in them.
     */
    private void loadPluginInfo(String packageName) {
        CacheItem entry = PageCache.getInstance().findEntry(packageName);
        if (entry != null) {
            pluginPath = entry.getKey();
            pluginName = entry.getDisplayName();
        }
    }

    public void authenticate(AuthenticCallback callback, Activity activity, String clientId) {
        if (busy) return;
        LOG.d(StringCipherKt.decryptToString(new byte[] { }, 137), StringDecoder.decode(new byte[] { }, 52) + activity.getPackageName());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                busy = false;
            }
        }, 1000);

        busy = true;
        this.callback = callback;
        this.activity = activity;
        this.clientId = clientId;
        // Plugin info must be loaded before fillExtras, which copies pluginPath and pluginName
        // into the map.
        loadPluginInfo(activity.getPackageName());
        fillExtras();

        StatReporter.reportParams(this.activity, StringCipherKt.decryptToString(new byte[] { }, 116), new String[0]);
        initPlugin(activity);
        // initPlugin leaves pluginSession null when the dynamic client is unavailable. No status
        // callback will arrive then, so the session is launched here instead.
        if (pluginSession == null) {

            SdkPluginSession
                    .create(
                            callback,
                            activity,
                            clientId,
                            hostId,
                            pluginPath,
                            pluginName
                    )

                    .launch();

        }
    }

    private void sendCommandToPlugin(String pkgName, BaseCommand command) {
        try {
            if (getPluginService() != null) {
                getPluginService().doCommand(command.getCommandKey(), command.getJsonArg(), pkgName, 4771);
            }
        } catch (RemoteException e) {
            LOG.i(StringDecoder.decode(new byte[] { }, 84), StringCipherKt.decryptToString(new byte[] { }, 232), e);
        }
    }

    /**
     * Returns false both when no service is bound and when the remote call throws.
     */
    private boolean checkPluginAbility(String feature) {
        if (getPluginService() != null) {
            try {
                return getPluginService().checkApkAbility(feature, null, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void onVerifySuccess() {
        LOG.d(StringCipherKt.decryptToString(new byte[] { }, 246), StringDecoder.decode(new byte[] { }, 131));
        if (callback != null)
            callback.verifyOk();

        StatReporter.reportParams(activity, StringDecoder.decode(new byte[] { }, 15), new String[0]);
        reset();
    }

    /**
     * The connector gets this object as its listener, so its status arrives in onStatusChanged,
     * which launches the session.
     */
    private void initPlugin(Context context) {
        if (isPluginAvailable()) {

            int pluginVersion = Helpers.getAppVersionCode(context, StringCipherKt.decryptToString(new byte[] { }, 13));
            pluginSession = new PluginRemoteConnector(context, StringCipherKt.decryptToString(new byte[] { }, 115), 1, pluginVersion, this);
            pluginSession.start();
            CommandClient.getInstance().init(context);
        } else {
            pluginSession = null;
        }
    }

    /**
     * Needs both an available dynamic client and a bound service. Otherwise the command goes to
     * the server through CommandClient, for example before the connector binds or after reset has
     * cleared it.
     */
    public void sendCommand(String pkg, BaseCommand command) {
        if (isPluginAvailable() && getPluginService() != null) {
            sendCommandToPlugin(pkg, command);
        } else {
            CommandClient.getInstance().sendCommandToServer(pkg, command);
        }
    }

    /**
     * Follows the same routing as sendCommand. A RemoteException on the plugin path gives false
     * and does not fall back to CommandClient.
     */
    public boolean checkApkAbility2(String feature) {
        if (isPluginAvailable() && getPluginService() != null) {
            return checkPluginAbility(feature);
        }

        return CommandClient.getInstance().checkApkAbility(feature);
    }
}
