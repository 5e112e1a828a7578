/*
 * Base SDK client that runs a staged startup and leaves most game features as no-ops for a
 * subclass to override. initSdk loads the params into configInfo and checks the calling thread and
 * process. Only in the configured process does it start the shared singletons, set StateNotifier
 * state 1 and install hooks; their completion task loads modules, sets state 2 and reports through
 * the SdkInitCallback. registerLoginInfo later moves the state on to 3 and 4. doCall hands generic
 * calls to a handler built per call, with this client as the target.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.SdkBootstrap;
import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.core.PluginAuthenticator;
import com.vivo.unionsdk.core.SessionConfig;
import com.vivo.unionsdk.lifecycle.StateNotifier;
import com.vivo.unionsdk.dynamic.client.hook.HookInstaller;
import com.vivo.unionsdk.dynamic.client.internal.ClientHolder;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.realname.handler.CallHandlerFactory;
import com.vivo.unionsdk.module.loader.ModuleLoader;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public abstract class BaseSdkClient implements ISdkClient {
    /**
     * Filled from the params on each initSdk call and kept for the client's life; GameSdkClient
     * passes this same object to UnionSdkManager.init2.
     */
    public VivoConfigInfo configInfo = new VivoConfigInfo();
    /**
     * Set only by checkProcessName and never reset; once true, initSdk stops before any startup
     * and GameSdkClient skips its own setup and miss-order registration.
     */
    public boolean notMainProcess;

    @Override
    public void initSdk(Context context, String hostApp, Map<String, String> params,
                        SdkInitCallback sdkCallback, InitCallback callback) {
        // Config and session are updated before the process check, so a secondary process still
        // stores the init callback and privacy values.
        configInfo.fromMap(params);
        configInfo.setInitCallback(callback);
        SessionConfig.getInstance().update(configInfo.isPassPrivacy(), configInfo.getAppType());

        // Throws IllegalArgumentException when called off the main thread or with an empty
        // hostApp, so initSdk must be called on the UI thread with a host id.
        checkProcessName(context, hostApp, configInfo);
        if (notMainProcess) {
            return;
        }

        // SyncManager is initialised here, before checkVivoProduct requests a sync through it.
        Wave.start();
        SdkBootstrap.bootstrap(context);
        ChannelInfoManager.getInstance().init(context);
        SyncManager.getInstance().init(context);
        checkVivoProduct(context);
        PluginAuthenticator.getInstance().setHostId(hostApp);
        // init state 1: base initialization done
        StateNotifier.getInstance().setState(1);
        // Module loading, state 2 and onInitFinished happen only inside this SafetyTask, so the
        // callback, not the return of initSdk, marks full init. The hook value is looked up in
        // params by a fixed key; a missing entry gives null from the map.
        HookInstaller.install(context, params.get(StringCipherKt.decryptToString(new byte[]{}, 104)), new SafetyTask() {
            @Override
            public void doTask() {
                LOG.d(StringDecoder.decode(new byte[]{}, 194), StringCipherKt.decryptToString(new byte[]{}, 119));
                ModuleLoader.loadModules(ClientHolder.get(), params);
                // init state 2: modules loaded
                StateNotifier.getInstance().setState(2);
                sdkCallback.onInitFinished();
            }
        });
    }

    @Override
    public void getChannelInfo(ChannelInfoCallback callback) {
        // Only registers the callback with ChannelInfoManager; any result arrives through it
        // later.
        ChannelInfoManager.getInstance().registerCallback(callback);
    }

    /**
     * No-op here; GameSdkClient forwards vibration, cool light and role reporting to
     * UnionSdkManager.
     */
    @Override
    public void gameVibrate(int milliseconds) {
    }

    @Override
    public void cancelVibrate() {
    }

    @Override
    public void showCoolLight(int color) {
    }

    @Override
    public void reportRoleInfo(VivoRoleInfo roleInfo) {
    }

    @Override
    public void registerLoginInfo(Activity activity, String openId, String nickName,
                                  String vivoCode, String accountType) {
        // Moves forward only from states 2 or below, setting 3 then 4 back to back. For example,
        // state 2 becomes 3 and then 4, and a second call at state 4 does nothing.
        if (StateNotifier.getInstance().getState() <= 2) {
            StateNotifier.getInstance().setState(3);
            StateNotifier.getInstance().setState(4);
        }
    }

    @Override
    public void doAuthentication(AuthenticCallback callback, Activity activity, String pkg) {
        PluginAuthenticator.getInstance().authenticate(callback, activity, pkg);
    }

    /**
     * No-op here, as are reset and the payment methods below; the subclass supplies them.
     */
    @Override
    public void sendCommand(Context context, String commandId, String commandParams,
                            VivoCallback callback) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onCrash(Throwable throwable) {
        // Each crash from this path is reported with the flag set to true.
        StabilityReporter.getInstance().report(throwable, true);
    }

    @Override
    public void onPrivacyAgreed(Context context) {
        // Session work starts only after privacy consent; initSdk just updated the session values.
        SessionConfig.getInstance().start(context);
    }

    @Override
    public String getVersion() {
        // The version string is decoded on each call rather than stored.
        return StringDecoder.decode(new byte[]{}, 142);
    }

    // Marks notMainProcess and returns false when not running in the configured process.
    private boolean checkProcessName(Context context, String hostApp, VivoConfigInfo config) {
        // The looper comparison rejects any call off the main thread before notMainProcess can be
        // set.
        if (Looper.myLooper() != context.getMainLooper()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 116));
        }
        if (TextUtils.isEmpty(hostApp)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 7));
        } else {
            // An empty configured name falls back to the package name. For package p, a call from
            // process p:remote then fails the match and is marked not main.
            String desired = config.getProcessName();
            if (TextUtils.isEmpty(desired)) {
                desired = context.getPackageName();
            }
            // An app type of -1 is replaced by 1 on the shared configInfo.
            if (config.getAppType() == -1) {
                config.setAppType(1);
            }
            String current = Helpers.getCurrentProcessNameNew(context);
            String msg = StringCipherKt.decryptToString(new byte[]{}, 209) + desired + StringDecoder.decode(new byte[]{}, 246)
                    + current;
            LOG.d(StringDecoder.decode(new byte[]{}, 61), msg);
            // Exact string match, so any process with a suffixed name counts as not main.
            if (!desired.equals(current)) {
                notMainProcess = true;
                return false;
            }
            return true;
        }
    }

    private void checkVivoProduct(final Context context) {
        // One of two cache keys is chosen by Helpers.isVivoMobile; the same key is used to read
        // the synced value and to store the resulting flag.
        final String productKey = Helpers.isVivoMobile() ? StringCipherKt.decryptToString(new byte[]{}, 240) : StringCipherKt.decryptToString(new byte[]{}, 81);
        SyncManager.getInstance().requestSync(context.getPackageName(),
                new SyncManager.SyncCallback() {
                    @Override
                    public void onSynced() {
                        // Runs once the sync finishes. A missing value yields the empty default,
                        // so the flag is false; otherwise it is true when the value contains the
                        // fixed marker or Device.getProductName().
                        String productName = SyncManager.getInstance().getCacheValue(productKey, "");
                        boolean isVivo = !TextUtils.isEmpty(productName)
                                && (productName.contains(StringDecoder.decode(new byte[]{}, 10)) || productName.contains(Device.getProductName()));
                        PackageStore.getInstance(context).setFlag(productKey, isVivo);
                    }
                });
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo payParams, VivoPayCallback cb) {
    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo payParams, VivoPayCallback cb) {
    }

    @Override
    public void jumpGameCenter(Activity activity) {
        // Five entries go into the jump parameters, two of them the calling activity's package
        // name.
        Map<String, String> para = new HashMap<>();
        para.put(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 161));
        para.put(StringCipherKt.decryptToString(new byte[]{}, 224), activity.getPackageName());
        para.put(StringDecoder.decode(new byte[]{}, 30), activity.getPackageName());
        para.put(StringCipherKt.decryptToString(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 41));
        para.put(StringCipherKt.decryptToString(new byte[]{}, 185), StringCipherKt.decryptToString(new byte[]{}, 80));
        JumpUtils.jumpToGameCenter(activity, StringDecoder.decode(new byte[]{}, 185), activity.getPackageName(),
                para);
    }

    @Override
    public void paySign(Activity activity, SignPayInfo payInfo, SignPayResultCallback cb) {
    }

    @Override
    public void doCall(SdkCall call) {
        // The handler is chosen from the call and receives this client, so overrides in a subclass
        // such as GameSdkClient are the ones it reaches.
        CallHandlerFactory.create(call).handle(this, call);
    }
}
