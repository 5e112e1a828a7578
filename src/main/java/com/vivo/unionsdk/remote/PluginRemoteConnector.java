/*
 * Maintains the app's binding to a remote plugin service, delivering that service's results back
 * into the SDK. Binding and connection are retried through connectWithRetry, with the plugin
 * activity launched first where needed. Failure is reported after three failed binds. On connect,
 * plugins below version 600 get separate account and payment callback stubs, while newer ones get
 * the single clientCallback channel. After a disconnect, the next connection takes a reconnect
 * path: it notifies the server, restores cached login state and replays pendingCommand. Results
 * arriving on binder threads are posted through mainHandler to UnionSdkManager on the main thread.
 */
package com.vivo.unionsdk.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PluginRemoteConnector extends SessionHandler {
    /**
     * Set once launchPluginActivity succeeds, so connectWithRetry does not launch the activity
     * again. It is cleared when a bind succeeds or the retries run out.
     */
    private boolean activityStarted = false;
    private ExecuteServiceAIDL executeService;
    private int pluginVersion = 0;
    /**
     * Counts bind attempts made by connectWithRetry. It is reset to 0 after a successful bind or
     * after the third failure.
     */
    private int retryCount;
    /**
     * Set by onServiceDisconnected. onServiceConnected reads it to choose between the
     * first-connect and reconnect branches, then clears it.
     */
    private boolean reconnecting = false;
    /**
     * Stored by sendCommand. onServiceConnected sends it, then nulls it, only when reconnecting is
     * true.
     */
    private BaseCommand pendingCommand = null;
    private Handler mainHandler;

    public PluginRemoteConnector(Context context, String packageName, int mUserOperationType, int pluginVersion, SessionListener listener) {
        super(context, packageName, mUserOperationType, listener);
        this.pluginVersion = pluginVersion;
        // Handler on the main looper. The AIDL stubs below are invoked on binder threads, and they
        // post their SDK work here.
        this.mainHandler = new Handler(context.getMainLooper());
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LOG.i(StringDecoder.decode(new byte[]{}, 11), StringCipherKt.decryptToString(new byte[]{}, 1) + name);
            // Clearing the reference makes getRemoteService return null until the next
            // onServiceConnected.
            executeService = null;
            reconnecting = true;
            UnionSdkManager.getInstance().refreshSecretaryState();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            executeService = ExecuteServiceAIDL.Stub.asInterface(service);
            try {
                // Plugins below 600 take separate callbacks; newer ones use the generic client channel
                if (pluginVersion < 600) {
                    // The pre-600 contract passes the account, pay and single-pay stubs in one
                    // call, along with the app's current screen orientation.
                    executeService.registerCallBack(context.getPackageName(), accountCallBack, payCallBack, context.getResources().getConfiguration().orientation, singlePayCallBack);
                } else {
                    // Newer plugins receive clientCallback, the host and target package names, and
                    // sessionType. registerClient below repeats this same call when the session
                    // type changes.
                    executeService.registerClient(clientCallback, context.getPackageName(), packageName, sessionType, 4771);
                    executeService.registerProcessDeath(new Binder(), context.getPackageName());
                }
            } catch (RemoteException e) {
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 63), StringCipherKt.decryptToString(new byte[]{}, 217) + activityStarted + StringCipherKt.decryptToString(new byte[]{}, 152) + retryCount);
                // A failed registration restarts connection, and the early return skips the status
                // and reconnect handling, so reconnecting keeps its value.
                connectWithRetry();
                e.printStackTrace();
                return;
            }
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 227), StringCipherKt.decryptToString(new byte[]{}, 222) + reconnecting);
            if (!reconnecting) {
                // Status 0 goes to the listener only on a first connection. The reconnect branch
                // does not report to the listener.
                listener.onStatusChanged(0);
            } else {
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), new ClientReconnectRemoteCommand());
                // Looks up the cached entry for this app's package. If one exists, its data is
                // sent to the server as a RestoreLoginStateCommand.
                CacheItem item = PageCache.getInstance().findEntry(context.getPackageName());
                if (item != null) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 98) + item.getExtra());
                    RestoreLoginStateCommand command = new RestoreLoginStateCommand();
                    command.setCommandPrams(item);
                    // When the entry has a value, the entry stored under its cache key is attached
                    // as the parent parameter, if present.
                    if (item.hasValue()) {
                        CacheItem parentItem = PageCache.getInstance().getEntry(item.getCacheKey());
                        if (parentItem != null) {
                            LOG.d(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 26) + parentItem.getExtra());
                            command.addParentParam(parentItem);
                        }
                    }
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
                }
                if (pendingCommand != null) {
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), pendingCommand);
                    pendingCommand = null;
                }
            }
            // Cleared on both branches, so the next connection is treated as a first one unless
            // another disconnect occurs.
            reconnecting = false;
        }
    };
    /**
     * Generic channel for plugins 600 and up: each command id and its info string are handed to
     * CommandClient with the flag set to true.
     */
    private IClient clientCallback = new IClient.Stub() {

        @Override
        public void doCommandCallback(int cmd, String info) throws RemoteException {
            CommandClient.getInstance().onReceiveServerCommand(cmd, info, true);
        }
    };
    /**
     * Account callbacks registered only for plugins below 600.
     */
    private IAccountCallBack accountCallBack = new IAccountCallBack.Stub() {
        @Override
        public void loginResult(String account, String token, String params) throws RemoteException {
            LOG.i(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 186));
            // The three strings are mapped as follows: account becomes posId, token becomes
            // cacheKey, and params becomes displayName. Registering the item in PageCache and
            // logging in from it both run on the main thread, in that order.
            CacheItem item = new CacheItem();
            item.setPosId(account);
            item.setCacheKey(token);
            item.setDisplayName(params);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PageCache.getInstance().register(context.getPackageName(), item, null);
                    UnionSdkManager.getInstance().loginFromRecord(item);
                }
            });
        }


        @Override
        public void updateCancel() throws RemoteException {
            // updateCancel and loginCancel both end in onLoginCancel, each passing its own fixed
            // string.
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 149), StringCipherKt.decryptToString(new byte[]{}, 8));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UnionSdkManager.getInstance().onLoginCancel(StringCipherKt.decryptToString(new byte[]{}, 222));
                }
            });
        }

        @Override
        public void loginCancel() throws RemoteException {
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 68), StringCipherKt.decryptToString(new byte[]{}, 6));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UnionSdkManager.getInstance().onLoginCancel(StringCipherKt.decryptToString(new byte[]{}, 159));
                }
            });
        }
    };
    /**
     * Payment and recharge callbacks for plugins below 600.
     */
    private IPayAndRechargeCallBack payCallBack = new IPayAndRechargeCallBack.Stub() {
        @Override
        public void payResult(final String cpOrder, final boolean succ, final String msg, String result, String signMsg) throws RemoteException {
            LOG.i(StringDecoder.decode(new byte[]{}, 11), StringCipherKt.decryptToString(new byte[]{}, 167) + cpOrder + StringDecoder.decode(new byte[]{}, 121) + msg);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The result carries only the order number. Success goes to notifyOrderByCpNo.
                    // A message equal to one fixed string goes to notifyOrderWithFlag. Any other
                    // message is passed as a code to onPayResultWithCode.
                    OrderResultInfo info = new OrderResultInfo.Builder().transNo(cpOrder).build();
                    if (succ) {
                        UnionSdkManager.getInstance().notifyOrderByCpNo(info, false);
                    } else if (StringDecoder.decode(new byte[]{}, 0).equals(msg)) {
                        UnionSdkManager.getInstance().notifyOrderWithFlag(info, false, false);
                    } else {
                        UnionSdkManager.getInstance().onPayResultWithCode(info, msg, false);
                    }
                }
            });
        }

        @Override
        public void rechargeResult(final String localTransNo, final boolean succ, final String msg, String result, String signMsg) throws RemoteException {
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 196), StringCipherKt.decryptToString(new byte[]{}, 189) + msg);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Same three-way dispatch as payResult, but keyed by the local transaction
                    // number.
                    OrderResultInfo info = new OrderResultInfo.Builder().transNo(localTransNo).build();
                    if (succ) {
                        UnionSdkManager.getInstance().notifyOrderByCpNo(info, false);
                    } else if (StringCipherKt.decryptToString(new byte[]{}, 22).equals(msg)) {
                        UnionSdkManager.getInstance().notifyOrderWithFlag(info, false, false);
                    } else {
                        UnionSdkManager.getInstance().onPayResultWithCode(info, msg, false);
                    }
                }
            });
        }
    };
    /**
     * Registered alongside the other pre-600 callbacks and uses the same three-way result
     * dispatch.
     */
    private ISinglePayCallBack singlePayCallBack = new ISinglePayCallBack.Stub() {
        @Override
        public void payResult(final String cpOrder, final boolean succ, final String msg, String result, String signMsg) throws RemoteException {
            LOG.i(StringDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 17) + cpOrder + StringCipherKt.decryptToString(new byte[]{}, 244) + msg);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    OrderResultInfo info = new OrderResultInfo.Builder().transNo(cpOrder).build();
                    if (succ) {
                        UnionSdkManager.getInstance().notifyOrderByCpNo(info, false);
                    } else if (StringCipherKt.decryptToString(new byte[]{}, 227).equals(msg)) {
                        UnionSdkManager.getInstance().notifyOrderWithFlag(info, false, false);
                    } else {
                        UnionSdkManager.getInstance().onPayResultWithCode(info, msg, false);
                    }
                }
            });
        }
    };

    /**
     * Binds by explicit component with BIND_AUTO_CREATE. A true result only means the request was
     * accepted; onServiceConnected arrives later, asynchronously.
     */
    private boolean bindRemoteService() {
        Intent bindIntent = new Intent(StringCipherKt.decryptToString(new byte[]{}, 145));
        bindIntent.setPackage(StringDecoder.decode(new byte[]{}, 191));
        bindIntent.setComponent(new ComponentName(
                StringDecoder.decode(new byte[]{}, 17), StringCipherKt.decryptToString(new byte[]{}, 184)));
        return context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void launchPluginActivity() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 121),
                    StringCipherKt.decryptToString(new byte[]{}, 228)));
            // NEW_TASK is required when starting an activity from a context that may not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            activityStarted = true;
        } catch (Exception e) {
            // On failure activityStarted stays false, so the next connectWithRetry attempts the
            // launch again.
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 231));
        }
    }

    /**
     * Recurses synchronously, with no delay between attempts. For example, if every bind fails,
     * retryCount goes 1, 2, 3; at 3 the counters reset and the listener receives status 3.
     */
    private void connectWithRetry() {
        if (!activityStarted) {
            launchPluginActivity();
        }
        retryCount += 1;
        if (bindRemoteService()) {
            // A successful bind resets both flags, so a later disconnect starts again with a fresh
            // retry budget.
            activityStarted = false;
            retryCount = 0;
            return;
        }

        if (retryCount >= 3) {
            activityStarted = false;
            retryCount = 0;
            if (listener != null) listener.onStatusChanged(3);

        } else {
            connectWithRetry();
        }
    }

    /**
     * Version threshold at 620, alongside the 600 threshold that selects the callback contract.
     */
    public boolean isBeforeVersion620() {
        return this.pluginVersion < 620;
    }

    @Override
    public void startConnection() {
        LOG.init(LOG.LopPrefix.SDKTOAPK);
        // When the Helpers device check returns false, the plugin activity is started before
        // binding.
        if (!Helpers.isVivoMobile())
            launchPluginActivity();
        // The first bind runs 100 ms later on the main thread. If it fails, connectWithRetry takes
        // over while fewer than three retries have been used.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean bound = bindRemoteService();
                LOG.i(StringDecoder.decode(new byte[]{}, 238), StringCipherKt.decryptToString(new byte[]{}, 37) + pluginVersion + StringCipherKt.decryptToString(new byte[]{}, 138) + bound);
                if (!bound) {
                    if (retryCount < 3) {
                        connectWithRetry();
                    }
                }
            }
        }, 100);
    }

    @Override
    public void cancel() {
        // The base cancellation runs first, then the service is unbound.
        super.cancel();
        try {
            // unbindService throws IllegalArgumentException if the connection was never bound, so
            // cancel can be called whether or not a bind succeeded.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException notBound) {
        }
    }

    public int getVersion() {
        return this.pluginVersion;
    }


    /**
     * Returns null before the first connection and after a disconnect.
     */
    public ExecuteServiceAIDL getRemoteService() {
        return this.executeService;
    }

    public boolean isBeforeVersion600() {
        return this.pluginVersion < 600;
    }


    /**
     * Stores the command and restarts connection. onServiceConnected sends it once a reconnecting
     * connection is established.
     */
    public void sendCommand(BaseCommand command) {
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 230), StringCipherKt.decryptToString(new byte[]{}, 184) + command);
        pendingCommand = command;
        connectWithRetry();
    }

    public void registerClient(int sessionOperationType) {
        try {
            // sessionType is updated before the remote call, so it holds the new value even if
            // registration fails. If executeService is null, the resulting exception is caught and
            // logged.
            this.sessionType = sessionOperationType;
            executeService.registerClient(clientCallback, context.getPackageName(), packageName, sessionType, 4771);
        } catch (Exception e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 56) + e);
        }
    }
}
