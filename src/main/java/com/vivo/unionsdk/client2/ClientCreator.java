/*
 * Obtains an ISdkClient for the caller, preferring one built from a downloaded plugin module and
 * falling back to a built-in default client. requestClient races a worker-thread resolution
 * against a 5-second UI-thread timeout, and whichever path runs first reports through the stored
 * callback and clears it. The result code passed to the callback tells which path produced the
 * client. Every path that builds a client also refreshes degradeClient, which getClient exposes.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.plugin.loader.PluginLoader;
import com.vivo.unionsdk.module.update.ModuleInfo;
import com.vivo.unionsdk.module.update.PluginManager;
import com.vivo.unionsdk.module.update.loader.UpdateChecker;
import com.vivo.unionsdk.dynamic.client.internal.ClientPolicyImpl;
import com.vivo.unionsdk.dynamic.stability.StabilityRecorder;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ClientCreator {
    public interface ClientCallback {
        /**
         * flag is 0 for a plugin client, 1 when no plugin was attempted, 2 when the plugin attempt
         * failed and the default was used, and 3 when the timeout delivered the default client.
         */
        void onClientReady(ISdkClient client, int flag);
    }

    /**
     * Nulled after the first delivery so the timeout and the worker do not both report.
     */
    private ClientCallback callback;
    /**
     * Null until createDefaultClient or createPluginClient has run; it then holds the degrade
     * client from whichever policy ran last.
     */
    private ISdkClient degradeClient;

    /**
     * Uses the policy class bundled with the SDK, so this path does not depend on any plugin
     * loading.
     */
    private ISdkClient createDefaultClient(Context context, int serviceFlag) {
        IClientPolicy clientPolicy = new ClientPolicyImpl();
        degradeClient = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> activityInfos
                = InitManager.getInstance().collectActivityInfos(context);
        return clientPolicy.createClient(context, StringDecoder.decode(new byte[]{}, 79), activityInfos, serviceFlag);
    }

    public void requestClient(final Context context, ClientCallback callback, final int serviceFlag) {
        this.callback = callback;
        // Falls back to the default client if resolution does not finish within 5 seconds.
        final SafetyTask task = new SafetyTask() {
            @Override
            public void doTask() {
                if (ClientCreator.this.callback != null) {
                    ClientCreator.this.callback.onClientReady(createDefaultClient(context, serviceFlag), 3);
                    ClientCreator.this.callback = null;
                }
            }
        };
        ThreadUtils.runOnUiThread(5000L, task);
        // The timeout is removed only after resolveClient returns, so a slow resolution past 5
        // seconds lets the default client be delivered first with code 3.
        ThreadUtils.runOnWorkerThread(new SafetyTask() {
            @Override
            public void doTask() {
                resolveClient(context, serviceFlag);
                ThreadUtils.removeFromUiThread(task);
            }
        });
    }

    /**
     * Returns null if the module cannot be loaded; reflection failures propagate to
     * createClientSafely.
     */
    private ISdkClient createPluginClient(Context context, ModuleInfo moduleInfo, int serviceFlag)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        if (!PluginLoader.load(context, moduleInfo)) {
            return null;
        }
        ClassLoader pluginLoader = PluginLoader.createClassLoader(context, moduleInfo);
        // The policy class is looked up through the plugin's class loader without running its
        // static initializer, then instantiated through its no-arg constructor and cast to
        // IClientPolicy.
        Object policyObj = Class.forName(StringDecoder.decode(new byte[]{}, 125), false, pluginLoader).newInstance();
        IClientPolicy clientPolicy = (IClientPolicy)policyObj;
        degradeClient = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> activityInfos
                = InitManager.getInstance().collectActivityInfos(context);
        return clientPolicy.createClient(context, StringDecoder.decode(new byte[]{}, 85), activityInfos, serviceFlag);
    }

    public ISdkClient getClient() {
        return degradeClient;
    }

    private void resolveClient(Context context, int serviceFlag) {
        int clientCode = 1;
        // The plugin path is enabled only when the cached switch value equals the expected string.
        boolean isOpen = TextUtils.equals(SyncManager.getInstance()
                .getCacheValue(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{-29}, 210)),
                StringCipherKt.decryptToString(new byte[]{}, 119));
        // The minimum API level comes from the cache, and 23 is used when nothing is cached or the
        // value does not parse.
        int minSdkVersion = Helpers.stringToInt(SyncManager.getInstance()
                        .getCacheValue(StringCipherKt.decryptToString(new byte[]{}, 243), String.valueOf(23)),
                23);

        ISdkClient client = null;
        if (Helpers.isThirdApp() && isOpen) {
            if (Build.VERSION.SDK_INT >= minSdkVersion) {
                // Update checks run only on devices that Helpers.isVivoMobile does not report as
                // vivo, and before the current module is read.
                if (!Helpers.isVivoMobile()) {
                    UpdateChecker.checkUpdates(context);
                }
                ModuleInfo chooseModule = PluginManager.getInstance(context).getCurrentModule();
                if (chooseModule != null) {
                    LOG.d(StringCipherKt.decryptToString(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 243) + chooseModule.packageName);
                    client = createClientSafely(context, chooseModule, serviceFlag);
                    // For example, a module is found but the load fails, so client is null and
                    // clientCode becomes 2; the default client is then built below and delivered
                    // with code 2.
                    clientCode = client == null ? 2 : 0;
                    StabilityRecorder.record(context, clientCode, chooseModule.packageName, 1);
                }
            }
        }
        // Reached when the gates fail (code stays 1), when no module is available, or when plugin
        // creation failed.
        if (client == null) {
            LOG.d(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 132));
            client = createDefaultClient(context, serviceFlag);
        }
        if (callback != null) {
            callback.onClientReady(client, clientCode);
            this.callback = null;
        }
    }

    /**
     * Catches any Throwable, including class-loading errors, reports it as non-fatal and turns it
     * into null so that resolveClient falls back.
     */
    private ISdkClient createClientSafely(Context context, ModuleInfo info, int serviceFlag) {
        try {
            return createPluginClient(context, info, serviceFlag);
        } catch (Throwable e) {
            StabilityReporter.getInstance().report(e, false);
            return null;
        }
    }
}
