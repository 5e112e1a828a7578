/*
 * Coordinates a game's calls into a plugin reached through CommandClient. init2 builds the shared
 * state (application context, main-thread Handler, session, pay controller, launch helper, package
 * receiver and lifecycle listeners) that every later request uses. Request methods post to the
 * main thread and ask checkSdkReady whether the session status is 0. If it is, they send a
 * command; if not, they store their arguments under a pendingAction code and show a progress
 * dialog, and notifyRecharge with status 0 reconnects and replays that stored request. Results
 * return through the on* and notify* methods, which fire callbacks held in fields or in maps and
 * then drop them.
 */
package com.vivo.unionsdk.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.sdkplugin.cache.PhoneMasker;
import com.vivo.sdkplugin.callback.PayInfoCallback;
import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.unionsdk.AccountStore;
import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.LaunchHelper;
import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CancelVibrateCommand;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientLoginCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.ClientRequestLogoutCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.CommandServer;
import com.vivo.unionsdk.cmd.ConfigurationChangedCommand;
import com.vivo.unionsdk.cmd.GameVibrateCommand;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.cmd.HideAssitViewCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpIndirectCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterLoginCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.cmd.RoleInfoReportCommand;
import com.vivo.unionsdk.cmd.ShowAssitViewCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.cmd.VivoUnionCommand;
import com.vivo.unionsdk.lifecycle.ActivityListener;
import com.vivo.unionsdk.lifecycle.StateNotifier;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.remote.PluginRemoteConnector;
import com.vivo.unionsdk.remote.SessionHandler;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class UnionSdkManager {

    /**
     * Lazily created single instance returned by getInstance; the static helpers getAppTypeFor and
     * isCurrentProcess also go through it, so calling them creates the manager if it does not
     * exist yet.
     */
    private static UnionSdkManager instance;
    /**
     * Source of recharge transaction numbers handed out by nextSequence; it starts at 0 in each
     * process and is kept only in memory, so the numbers start again from 0 after a restart.
     */
    private static int sequenceCounter;

    /**
     * Pay callbacks waiting for a result, keyed by payInfo.getCallbackKey() or by the recharge
     * transNo; result handlers look them up by transNo or cp order number and remove them, and
     * refreshSecretaryState fails and clears all of them with -100.
     */
    private HashMap<String, VivoPayCallback> payCallbacks;
    /**
     * Read by updateAssistView, where a false value blocks the assist view while no account is
     * cached for the host package; the constructor and init2 both set it true.
     */
    private boolean ready;
    /**
     * Taken from VivoConfigInfo.isSelfCheck() in init2 and only exposed through isSelfCheck().
     */
    private boolean selfCheck; // 前置检查
    /**
     * Account listeners, created lazily on the main thread by addAccountCallback; being a set,
     * adding the same listener twice keeps one copy, and handleLoginResult notifies every non-null
     * entry.
     */
    private HashSet<VivoAccountCallback> accountCallbacks;
    /**
     * Activity of the request parked while the session is not ready; notifyRecharge uses it to
     * dismiss the progress dialog and to replay the request named by pendingAction.
     */
    private Activity pendingActivity;
    /**
     * Becomes true once registerMissOrder has run; queryMissOrders and reportOrderNos refuse to
     * work until then, and initMissOrder sets it false when the controller reports no support.
     */
    private boolean loginReady;
    /**
     * One-shot listener for queryVibrateStatus; onVibrateStatus calls it once and clears it, so a
     * second query before the reply replaces the first listener.
     */
    private VibrateStatusCallback vibrateCallback;
    /**
     * The single dialog shown while a request waits for the session; showProgressDialog dismisses
     * the previous one before creating a new one.
     */
    private ProgressDialog progressDialog;
    /**
     * Created once by notifyRecharge and passed to Runtime.addShutdownHook so that the assist view
     * is hidden when the VM shuts down.
     */
    private Thread shutdownHook;
    /**
     * Application context set by init2; null before init and after releaseContext. checkSdkReady
     * throws while it is null, and init2 refuses to run again while it is set.
     */
    private Context appContext;
    /**
     * Handler on the main looper created in init2; postToMainThread drops tasks silently while it
     * is still null.
     */
    private Handler mainHandler;
    /**
     * Payment parked for replay under pendingAction 1 or 2, together with its callback and, for
     * payWithMode, the pay way in pendingPayMode.
     */
    private VivoPayInfo pendingPayInfo;
    private VivoPayCallback pendingPayCallback;
    private int pendingPayMode;
    /**
     * Host package name captured in init2; isCurrentProcess compares contexts against it, and
     * several commands are addressed to it.
     */
    private String packageName;
    /**
     * One-shot community listener stored by queryCommunity and consumed by onCommunityResult.
     */
    private VivoCommunityCallback communityCallback;
    /**
     * Sign-pay request parked for replay under pendingAction 5, together with pendingSignInfo.
     */
    private SignPayResultCallback pendingSignCallback;
    /**
     * Width and height sent with ShowAssitViewCommand; loaded lazily from AccountStore in
     * updateAssistView or set by setAssistViewSize, which also persists them.
     */
    private int[] assistViewSize;
    private SignPayInfo pendingSignInfo;
    /**
     * Pending listener from exitWithCallback; resolved once by onAccountLogout (confirm) or
     * onExitCancel (cancel) and then cleared.
     */
    private VivoExitCallback exitCallback;
    /**
     * Listener for a command sent through sendCommandWithPay; notifyPayListener forwards to it
     * until releaseSecretaryHandler clears it.
     */
    private PayInfoCallback payListener;
    /**
     * One-shot real-name listener consumed by onSmsStatus through notifyRealNameStatus.
     */
    private FillRealNameCallback fillRealNameCallback;
    /**
     * Callbacks of callUnionCommand keyed by command name; a second call with the same name
     * replaces the first callback, and onCallbackResult removes the entry after use.
     */
    private Map<String, VivoCallback> vivoCallbacks;
    /**
     * Listener for a command sent through sendCommandWithVibrate; dispatchResultCallback may call
     * it many times until clearVibrateListener removes it.
     */
    private ResultCallback vibrateListener;
    /**
     * Session with the plugin created in init2; getStatus() drives readiness (only 0 counts as
     * ready in checkSdkReady), and start() is called to connect again.
     */
    private com.vivo.unionsdk.remote.AuthSession sessionManager;
    /**
     * One-shot listener of queryRealNameInfo, cleared after onRealNameInfoResult or an early
     * version failure.
     */
    private VivoRealNameInfoCallback realNameInfoCallback;
    /**
     * Which parked request notifyRecharge replays: -1 none, 0 login, 1 payWithVivoPay, 2
     * payWithMode, 3 recharge, 4 registerLogin, 5 payWithSign, 6 miss-order registration. A newly
     * parked request overwrites the code, so only the latest one is replayed.
     */
    private int pendingAction;
    /**
     * Controller created in init2 that can veto requests (startPay, startClientPay,
     * startLegacyPay, ability checks) and whose launch flags are reset on logout paths; methods
     * that dereference it need init2 to have run.
     */
    private PayController secretaryController;
    /**
     * Listener passed to initMissOrder and handed to MissOrderManager by registerMissOrder.
     */
    private MissOrderEventHandler missOrderHandler;
    /**
     * Miss-order manager created by registerMissOrder; null until then.
     */
    private MissOrderManager accountHelper;
    /**
     * Recharge request parked under pendingAction 3.
     */
    private VivoRechargeInfo pendingRechargeInfo;
    /**
     * Arguments of a registerLogin call parked under pendingAction 4, in the order account,
     * password, avatar, phone number.
     */
    private String pendingRegisterArg1;
    private String pendingRegisterArg2;
    private String pendingRegisterArg3;
    private String pendingRegisterArg4;
    /**
     * True after registerSecretary sent its command; notifyMessageCount ignores counts until then.
     */
    private boolean secretaryReady;
    /**
     * Counts assist-view refreshes started by refreshSecretaryState, which stops at 5; no other
     * code here changes it.
     */
    private int retryCount;
    /**
     * Listener from initSecretary that receives enable results and message counts.
     */
    private SecretaryHandler secretaryHandler;
    /**
     * App type from VivoConfigInfo. Types 0 and 1 drive the launch helper, type 1 fills pay params
     * from the cached account, type 2 copies extUid into uid, and types 0 and 2 send no logout
     * command; payWithVivoPay treats -1 as 1.
     */
    private int appType;
    /**
     * Sign-pay callbacks keyed by cp agreement number; onSignPayResult removes each one as it
     * fires.
     */
    private HashMap<String, SignPayResultCallback> signCallbacks;
    /**
     * Launch helper built in init2 with the app type and driven by lifecycle states and logout.
     */
    private LaunchHelper launchHelper;
    /**
     * Watches package broadcasts and schedules a session refresh when the broadcast names the
     * expected package.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Uri data = intent.getData();
            // The scheme-specific part of the data URI is what gets compared below; it is null
            // when the intent carries no data, and then the comparison fails.
            String scheme = (data != null ? data.getSchemeSpecificPart() : null);
            String info = StringDecoder.decode(new byte[]{}, 38) + action
                    + StringCipherKt.decryptToString(new byte[]{}, 37) + scheme;
            LOG.i(StringDecoder.decode(new byte[]{}, 25), info);
            // Broadcasts whose value differs from the fixed expected one are ignored.
            if (!StringCipherKt.decryptToString(new byte[]{}, 174).equals(scheme)) {
                return;
            }
            // Either action cancels any queued refresh and queues a new one 500 ms later, so
            // several broadcasts within half a second lead to a single refresh.
            if (StringDecoder.decode(new byte[]{}, 194).equals(action)) {
                mainHandler.removeCallbacks(refreshRunnable);
                mainHandler.postDelayed(refreshRunnable, 500);
            } else if (StringDecoder.decode(new byte[]{}, 135).equals(action)) {
                mainHandler.removeCallbacks(refreshRunnable);
                mainHandler.postDelayed(refreshRunnable, 500);
            }
        }
    };

    /**
     * Restarts the plugin session and resets the controller's launch flags; posted only from the
     * package receiver.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            sessionManager.start();
            if (secretaryController != null) {
                secretaryController.resetLaunchFlags();
            }
        }
    };

    /**
     * Private so instances only come from getInstance; context, handler, session and controller
     * stay null until init2.
     */
    private UnionSdkManager() {
        payCallbacks = new HashMap<String, VivoPayCallback>();
        ready = true;
        selfCheck = true;
        shutdownHook = null;
        signCallbacks = new HashMap<String, SignPayResultCallback>();
        vivoCallbacks = new HashMap<String, VivoCallback>();
        // -1 means that no request is parked.
        pendingAction = -1;
        secretaryReady = false;
    }

    /**
     * Called from init2 after mainHandler exists, because the receiver posts refreshRunnable to
     * it; registration is on the application context.
     */
    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("");
        filter.addAction("");
        filter.addDataScheme(StringCipherKt.decryptToString(new byte[]{}, 7));
        appContext.registerReceiver(packageReceiver, filter);
    }

    /**
     * Sends a fixed stat event; payWithVivoPay and payWithMode call it each time a payment passes
     * the controller's checks.
     */
    private void reportStartup() {
        StatReporter.reportParams(appContext, StringDecoder.decode(new byte[]{}, 213),
                new String[]{StringDecoder.decode(new byte[]{}, 107)});
    }

    /**
     * Sends the miss-order registration command, builds the MissOrderManager with the stored
     * handler and opens the gate for queryMissOrders and reportOrderNos. Called directly by
     * initMissOrder when ready, or by notifyRecharge when replaying action 6.
     */
    private void registerMissOrder() {
        MissOrderHandlerCommand missOrderHandlerCommand = new MissOrderHandlerCommand();
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(),
                missOrderHandlerCommand);
        accountHelper = new MissOrderManager(appContext, missOrderHandler);
        loginReady = true;
    }

    /**
     * Sends the registration command and opens the gate for notifyMessageCount; the plugin's
     * answer comes back through onSecretaryEnable.
     */
    private void registerSecretary() {
        RegisterSecretaryCommand command = new RegisterSecretaryCommand();
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), command);
        secretaryReady = true;
    }

    /**
     * Hooks StateNotifier states and application configuration changes; init2 calls it last, after
     * the launch helper, handler and session exist, because the listeners use all three.
     */
    private void registerComponentsAndListeners() {
        {
            StateNotifier.getInstance().addListener(new ActivityListener() {
                @Override
                public void onStateChanged(int newState) {
                    // States 7 and 5 hide the assist view (at once, or after 200) and, for app
                    // type 0, start a launch; state 4 completes a pending launch and refreshes the
                    // view; state 6 may log out after a delay.
                    switch (newState) {
                        case 7:
                            // hideAssistViewIfNeeded does nothing while the notifier already
                            // reports state 4, so returning quickly to that state keeps the view.
                            hideAssistViewIfNeeded(0, StringDecoder.decode(new byte[]{}, 169));
                            if (appType == 0) {
                                launchHelper.startLaunch();
                            }
                            break;

                        case 5:
                            hideAssistViewIfNeeded(200, StringDecoder.decode(new byte[]{}, 229));
                            if (appType == 0) {
                                launchHelper.startLaunch();
                            }
                            break;

                        case 4:
                            // A launch still pending on entering state 4 is completed before the
                            // assist view is refreshed.
                            if ((appType == 0 || appType == 1)
                                    && launchHelper.isPending()) {
                                launchHelper.completeLaunch();
                            }
                            updateAssistView(StringDecoder.decode(new byte[]{}, 125));
                            if (appType == 0) {
                                launchHelper.resumeLaunch();
                            }
                            break;

                        case 6:
                            // The logout runs 200 ms later and re-checks the state, so a short
                            // pass through state 6 followed by another state triggers nothing.
                            Runnable logoutTask = new Runnable() {
                                @Override
                                public void run() {
                                    if (StateNotifier.getInstance().getState() == 6) {
                                        // requestLogout sends nothing for app types 0 and 2; for
                                        // types 0 and 1 the launch is then cancelled only when
                                        // none is pending.
                                        requestLogout(20001);
                                        if (appType == 0
                                                || appType == 1) {
                                            if (!launchHelper.isPending()) {
                                                launchHelper.cancelLaunch();
                                            }
                                        }
                                    }
                                }
                            };
                            mainHandler.postDelayed(logoutTask, 200);
                            break;
                    }
                }
            });
        }

        appContext.registerComponentCallbacks(new ComponentCallbacks() {

            @Override
            public void onLowMemory() {
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
                // checkSdkReady(false) shows no toast but still throws when the context is missing
                // or belongs to another package.
                if (checkSdkReady(false)) {
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(),
                            new ConfigurationChangedCommand());
                }
            }
        });
    }

    /**
     * Fails every waiting payment with -100 through an OrderResultInfo that carries only the
     * transNo, then empties the map. Afterwards it refreshes the assist view when an activity is
     * on screen and the remote plugin is not older than 620, at most five times in total.
     */
    public void refreshSecretaryState() {
        Activity current = StateNotifier.getInstance().getCurrentActivity();
        boolean hasCurrent = current != null;
        String info = StringDecoder.decode(new byte[]{}, 127) + hasCurrent;
        LOG.i(StringDecoder.decode(new byte[]{}, 114), info);
        // Exceptions from callbacks or the session are logged instead of thrown; one thrown during
        // the loop leaves the later entries in the map, because clear is skipped.
        try {
            Set<Entry<String, VivoPayCallback>> entries = payCallbacks.entrySet();
            for (Entry<String, VivoPayCallback> entry : entries) {
                String transNo = entry.getKey();
                VivoPayCallback value = entry.getValue();
                OrderResultInfo orderResultInfo = new OrderResultInfo.Builder().transNo(transNo)
                        .build();
                notifyPayResult(-100, orderResultInfo, value);
            }
            payCallbacks.clear();
            com.vivo.unionsdk.remote.SessionHandler handler = sessionManager.getSession();
            PluginRemoteConnector remote = handler instanceof PluginRemoteConnector ? (PluginRemoteConnector) handler
                    : null;
            // Only a PluginRemoteConnector can be version-checked; any other session type blocks
            // the refresh.
            boolean condition = hasCurrent && remote != null && !remote.isBeforeVersion620();
            if (condition && retryCount < 5) {
                retryCount += 1;
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 80), StringCipherKt.decryptToString(new byte[]{}, 137));
                updateAssistView(StringDecoder.decode(new byte[]{}, 225));
            }
        } catch (Exception e) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 160) + e);
        }
    }

    /**
     * Afterwards checkSdkReady throws and init2 may run again.
     */
    public void releaseContext() {
        appContext = null;
    }

    /**
     * synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized UnionSdkManager getInstance() {
        if (instance == null) {
            instance = new UnionSdkManager();
        }
        return instance;
    }

    /**
     * Callers invoke it even when nothing was stored under the key; removing a missing key changes
     * nothing.
     */
    private void removePayCallback(String key) {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 60), StringCipherKt.decryptToString(new byte[]{}, 242) + key);
        payCallbacks.remove(key);
    }

    /**
     * Picks the forum route from the plugin's version code and whether the host package has a
     * cached account. Cache present and 1540 or above uses JumpIndirectCommand; cache present and
     * 600 to 1539 jumps to a URL template; no cache and 1500 or above uses jump type 2 with a
     * flag; anything else, such as no cache and 1400, opens a client activity with parameter 26.
     */
    private void jumpToForumCommand() {
        int versionCode = Helpers.getAppVersionCode(appContext, StringCipherKt.decryptToString(new byte[]{}, 190));
        boolean findValue = PageCache.getInstance().findEntry(packageName) != null;
        if (findValue && versionCode >= 600) {
            if (versionCode >= 1540) {
                JumpIndirectCommand jumpIndirectCommand = new JumpIndirectCommand();
                jumpIndirectCommand.setParams(VivoConstants.JumpType.FORUM);
                CommandClient.getInstance().sendCommandToServer(packageName, jumpIndirectCommand);
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(StringCipherKt.decryptToString(new byte[]{}, 127), StringCipherKt.decryptToString(new byte[]{}, 10));
                params.put(StringCipherKt.decryptToString(new byte[]{}, 51), StringCipherKt.decryptToString(new byte[]{}, 158));
                String targetUrl = StringCipherKt.decryptToString(new byte[]{}, 253);
                // Each occurrence of a fixed substring in the template is replaced by the host
                // package name before the jump.
                targetUrl = targetUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 38), packageName);
                JumpUtils.jumpTo(getCurrentActivity(), targetUrl, packageName, params);
            }

            return;
        }

        if (!findValue && versionCode >= 1500) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, 238), String.valueOf(true));
            JumpUtils.jumpTo(getCurrentActivity(), 2, packageName, params);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 62), String.valueOf(26));
        params.put(StringDecoder.decode(new byte[]{}, 105), String.valueOf(true));
        JumpUtils.jumpToClientActivity(getCurrentActivity(),
                StringDecoder.decode(new byte[]{}, 59),
                appContext.getPackageName(), params);
    }

    /**
     * Requires a cp agreement number, otherwise it fails at once with -1. It marks the order as
     * withholding, which makes payWithVivoPay choose jump type 45, and goes through
     * payWithHoldPay, which also requires a cp order number.
     */
    public void payWithAgreement(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getCpAgreementNo())) {
            OrderResultInfo info = OrderResultInfo.fromOrderResultInfo(payInfo);
            notifyPayResult(-1, info, callback);
            return;
        }
        payInfo.setWithHoldPay(true);
        payWithHoldPay(activity, payInfo, callback);
    }

    /**
     * Receives the session status and logs diagnostics; while SessionConfig is disabled it only
     * records the status. With status 0 and a context it initialises caches and the command
     * client, sends launch, reconnect and login-restore commands, prepares launch and the shutdown
     * hook, refreshes the assist view and replays the request in pendingAction. Other statuses
     * return without action.
     */
    public void notifyRecharge(int status) {
        StringBuilder infoBuilder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 32) + status)
                .append(StringDecoder.decode(new byte[]{}, 113) + sessionManager.getSession())
                .append(StringCipherKt.decryptToString(new byte[]{}, 205) + (appContext == null ? null : getAppTypeFor(appContext, appContext.getPackageName())))
                .append(StringCipherKt.decryptToString(new byte[]{}, 214) + "4771")
                .append(StringCipherKt.decryptToString(new byte[]{}, 236) + StringDecoder.decode(new byte[]{}, 154))
                .append(StringCipherKt.decryptToString(new byte[]{}, 161) + (appContext == null ? null : appContext.getPackageName()));
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 222), infoBuilder.toString());
        if (!SessionConfig.getInstance().isEnabled()) {
            LOG.i(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 171));
            SessionConfig.getInstance().updateStatus(status);
            return;
        }

        if (status != 0) {
            return;
        }

        if (appContext == null) {
            return;
        }

        // PageCache and CommandClient are initialised before the lookups and sends below, and the
        // invoker is switched to the current session before any command is sent.
        PageCache.getInstance().init(appContext);
        CommandClient.getInstance().init(appContext);
        CommandClient.getInstance().onInvokerChanged(sessionManager.getSession());
        ClientLaunchCommand launchCommand = new ClientLaunchCommand();
        launchCommand.setParams(ChannelInfoManager.getInstance().getChannelInfo(),
                Helpers.formatPackageVersion(appContext));
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), launchCommand);
        ClientReconnectRemoteCommand reconnectCommand = new ClientReconnectRemoteCommand();
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), reconnectCommand);
        // The login state is restored only when the host package has a cached account; when that
        // entry hasValue, its parent entry found by cache key goes along.
        CacheItem item = PageCache.getInstance().findEntry(appContext.getPackageName());
        if (item != null) {
            String msg = StringCipherKt.decryptToString(new byte[]{}, 152) + item.getPosId();
            LOG.d(StringDecoder.decode(new byte[]{}, 134), msg);
            RestoreLoginStateCommand restoreCommand = new RestoreLoginStateCommand();
            restoreCommand.setCommandPrams(item);
            if (item.hasValue()) {
                CacheItem parent = PageCache.getInstance().getEntry(item.getCacheKey());
                if (parent != null) {
                    String msgParent = StringDecoder.decode(new byte[]{}, 165) + parent.getPosId();
                    LOG.d(StringCipherKt.decryptToString(new byte[]{}, 149), msgParent);
                    restoreCommand.addParentParam(parent);
                }
            }
            CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), restoreCommand);
        }

        secretaryController.onResumeCheck();
        StatReporter.clearCookies(appContext);
        if (appType == 0 || appType == 1) {
            // Launch preparation is limited to app types 0 and 1, matching the lifecycle handling.
            launchHelper.prepareLaunch();
        }

        // The hook thread is created once, but registration is attempted on each successful
        // connect; addShutdownHook throws IllegalArgumentException for a hook already registered,
        // and the catch only logs it.
        if (shutdownHook == null) {
            shutdownHook = ThreadUtils.sThreadFactory.newThread(new Runnable() {
                @Override
                public void run() {
                    LOG.i(StringDecoder.decode(new byte[]{}, 21), StringCipherKt.decryptToString(new byte[]{}, 197));
                    hideAssistView(packageName, 0, StringDecoder.decode(new byte[]{}, 44));
                }
            });
        }

        try {
            Runtime.getRuntime().addShutdownHook(shutdownHook);
        } catch (Exception e) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 115), StringCipherKt.decryptToString(new byte[]{}, 129), e);
        }

        updateAssistView(StringCipherKt.decryptToString(new byte[]{}, 192));
        // 待处理队列
        if (pendingAction == 0) {
            // Each branch dismisses the dialog shown when the request was parked and re-issues it;
            // the re-issued request checks readiness again, sets pendingAction to -1 when it runs,
            // or parks itself again.
            dismissProgressDialog(pendingActivity);
            if (pendingActivity != null) {
                launchLogin(pendingActivity);
            }

        } else if (pendingAction == 1) {
            dismissProgressDialog(pendingActivity);
            if (pendingActivity != null && pendingPayInfo != null && pendingPayCallback != null) {
                // For actions 1 and 5 the stored arguments are cleared after the replay has been
                // issued.
                payWithVivoPay(pendingActivity, pendingPayInfo, pendingPayCallback);
                pendingActivity = null;
                pendingPayInfo = null;
                pendingPayCallback = null;
            }

        } else if (pendingAction == 2) {
            dismissProgressDialog(pendingActivity);
            if (pendingActivity != null && pendingPayInfo != null && pendingPayCallback != null) {
                payWithMode(pendingActivity, pendingPayInfo, pendingPayCallback, pendingPayMode);
            }

        } else if (pendingAction == 3) {
            dismissProgressDialog(pendingActivity);
            if (pendingActivity != null && pendingRechargeInfo != null && pendingPayCallback != null) {
                rechargeWithCallback(pendingActivity, pendingRechargeInfo, pendingPayCallback);
            }

        } else if (pendingAction == 4) {
            dismissProgressDialog(pendingActivity);
            if (pendingActivity != null && pendingRegisterArg1 != null) {
                registerLogin(pendingActivity, pendingRegisterArg1, pendingRegisterArg2, pendingRegisterArg3,
                        pendingRegisterArg4);
            }

        } else if (pendingAction == 5) {
            dismissProgressDialog(pendingActivity);
            if (pendingActivity != null && pendingSignInfo != null && pendingSignCallback != null) {
                payWithSign(pendingActivity, pendingSignInfo, pendingSignCallback);
                pendingActivity = null;
                pendingSignInfo = null;
                pendingSignCallback = null;
            }

        } else if (pendingAction == 6) {
            // Miss-order registration is replayed directly, without a readiness check or dialog.
            registerMissOrder();
        }
    }

    /**
     * Asks MissOrderManager on the main thread for unfinished orders and sends a stat; requires a
     * successful initMissOrder, otherwise it logs and returns.
     */
    public void queryMissOrders(final String routineId) {
        if (!loginReady) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 240));
            return;
        }

        if (accountHelper == null) {
            // Being marked ready without a manager throws instead of logging.
            throw new RuntimeException(StringCipherKt.decryptToString(new byte[]{}, 42));
        }

        postToMainThread(new Runnable() {
            @Override
            public void run() {
                accountHelper.queryOrders();
            }
        });

        StatReporter.reportParams(appContext, StringDecoder.decode(new byte[]{}, 53), new String[]{});
    }

    /**
     * Sends a logout request with a reason code; the codes used here are 20000 after a confirmed
     * exit, 20001 after staying in state 6, and 20002 from showSecretaryDialog. App types 0 and 2
     * only reset launch flags and send nothing.
     */
    public void requestLogout(int reason) {
        int i = appType;
        if (i == 0 || i == 2) {
            if (secretaryController != null) {
                secretaryController.resetLaunchFlags();
            }

            return;
        }

        if (appContext == null) {
            return;
        }

        boolean hasEntry = PageCache.getInstance().findEntry(appContext.getPackageName()) != null;
        String info = StringCipherKt.decryptToString(new byte[]{}, 177) + reason + StringCipherKt.decryptToString(new byte[]{}, 223)
                + hasEntry;
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 31), info);
        int versionCode = Helpers.getAppVersionCode(appContext, StringCipherKt.decryptToString(new byte[]{}, 239));
        // sdk版本在1500前，
        if (1500 > versionCode && !hasEntry) {
            // With a plugin below 1500 and no cached account, nothing is sent; 1400 without an
            // entry stops here, while 1400 with an entry, or 1500 without one, sends the command.
            return;
        }

        ClientRequestLogoutCommand requestCommand = new ClientRequestLogoutCommand();
        requestCommand.setCommandParams(reason);
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), requestCommand);
    }

    /**
     * Null before init2 has created the session.
     */
    public SessionHandler getSessionState() {
        return sessionManager == null ? null : sessionManager.getSession();
    }

    public Activity getCurrentActivity() {
        return StateNotifier.getInstance().getCurrentActivity();
    }

    /**
     * Restarts the session only when its status is not 0; a ready session is left as it is.
     */
    public void refreshSession() {
        if (sessionManager != null) {
            if (sessionManager.getStatus() == 0) {
                LOG.d(StringDecoder.decode(new byte[]{}, 41), StringCipherKt.decryptToString(new byte[]{}, 10));
                return;
            }

            sessionManager.start();
        }
    }

    public boolean isSelfCheck() {
        return selfCheck;
    }

    /**
     * Posts a check that sends ShowSecretaryCommand when the session is ready and the controller
     * reports subscribe ability; checkSdkReady(false) means no toast when not ready. jumpByType
     * uses it for SECRETARY.
     */
    public void checkAndRefreshLogin() {
        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (checkSdkReady(false)) {
                    // api弹框接口
                    if (!secretaryController.hasSubscribeAbility()) {
                        return;
                    }
                    ShowSecretaryCommand cmd = new ShowSecretaryCommand();
                    CommandClient.getInstance().sendCommandToServer(packageName, cmd);
                }
            }
        });
    }

    /**
     * Sends a logout request with reason 20002, subject to requestLogout's app-type and version
     * rules.
     */
    public void showSecretaryDialog() {
        requestLogout(20002);
    }

    public void showDialogForSecretary() {
        // Only the reason string passed on differs between this and hideDialogForSecretary;
        // updateAssistView's own checks decide whether anything is sent.
        updateAssistView(StringCipherKt.decryptToString(new byte[]{}, 52));
    }

    public void hideDialogForSecretary() {
        updateAssistView(StringCipherKt.decryptToString(new byte[]{}, 38));
    }

    /**
     * Used within the class and by the static getAppTypeFor.
     */
    private int getAppType() {
        return appType;
    }

    /**
     * Rejects missing info or an empty cp order number with -1, marks the order as pushed by the
     * SDK and continues into payWithVivoPay.
     */
    public void payWithHoldPay(Activity activity, VivoPayInfo payInfo, VivoPayCallback payCallback) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            OrderResultInfo info = OrderResultInfo.fromOrderResultInfo(payInfo);
            notifyPayResult(-1, info, payCallback);
            return;
        }
        payInfo.setPushBySdk(true);
        payWithVivoPay(activity, payInfo, payCallback);
    }

    /**
     * Sends ShowCoolLightCommand with the level when ready and the controller reports cashier
     * ability; without that ability it only logs a warning.
     */
    public void showCoolLight(final int lightType) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (isSdkReady()) {
                    if (!secretaryController.hasCashierAbility()) {
                        LOG.w(StringCipherKt.decryptToString(new byte[]{}, 59), StringCipherKt.decryptToString(new byte[]{}, 165));
                        return;
                    }
                    ShowCoolLightCommand cmd = new ShowCoolLightCommand();
                    cmd.setLevel(lightType);
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), cmd);
                }
            }
        });

    }

    /**
     * When ready it clears the parked request, lets the controller veto through startLegacyPay,
     * and sends jump type 2 with the stored account id and flags. When not ready it parks the
     * request as action 0 with its activity and shows the progress dialog until notifyRecharge
     * replays it.
     */
    public void launchLogin(final Activity activity) {
        if (activity == null) {
            return;
        }
        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    ChannelInfoManager.getInstance().requestChannelInfo();
                    pendingAction = -1;
                    if (!secretaryController.startLegacyPay(activity, appType)) {
                        return;
                    }
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put(StringDecoder.decode(new byte[]{}, 155), String.valueOf(false));
                    String userId = AccountStore.getInstance(appContext).getAccountId();
                    paramsMap.put(StringDecoder.decode(new byte[]{}, 239), userId);
                    PackageStore packageStore = PackageStore.getInstance(activity);
                    // An extra true flag is added only when PackageStore accepts the host package.
                    if (packageStore.checkPackage(activity.getPackageName(), false)) {
                        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 78), StringCipherKt.decryptToString(new byte[]{}, 216));
                        paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 221), String.valueOf(true));
                    }

                    StatReporter.reportParams(appContext, StringDecoder.decode(new byte[]{}, 152), new String[]{});
                    JumpCommand command = new JumpCommand(activity, 2, paramsMap);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                    return;
                }

                pendingAction = 0;
                pendingActivity = activity;
                showProgressDialog(activity);
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 36));
            }
        });
    }

    /**
     * Counts are dropped with an error log until registerSecretary has run.
     */
    public void notifyMessageCount(int count) {
        if (!secretaryReady) {
            LOG.e(StringDecoder.decode(new byte[]{}, 70), StringCipherKt.decryptToString(new byte[]{}, 82));
            return;
        }

        secretaryHandler.onMessageCountChanged(count);
    }

    /**
     * Takes the same path as payWithHoldPay.
     */
    public void payWithActivity(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        payWithHoldPay(activity, payInfo, callback);
    }

    /**
     * Called when the plugin reports a logout. A pending exit is treated as confirmed: a logout
     * request with reason 20000 goes out, then the exit listener is told to exit and is cleared.
     * Launch flags are reset in every case.
     */
    public void onAccountLogout(String uid) {
        LOG.d(StringDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 66) + uid);
        if (exitCallback != null) {
            requestLogout(20000);
            exitCallback.onExitConfirm();
            exitCallback = null;
        }

        if (secretaryController != null) {
            secretaryController.resetLaunchFlags();
        }
    }

    /**
     * Same validation as payWithHoldPay, but it continues into payWithMode with the caller's pay
     * way.
     */
    public void payWithActivityMode(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int mode) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            OrderResultInfo info = OrderResultInfo.fromOrderResultInfo(payInfo);
            notifyPayResult(-1, info, callback);
            return;
        }
        payInfo.setPushBySdk(true);
        payWithMode(activity, payInfo, callback, mode);
    }

    /**
     * Writes account fields into payInfo by appType before serializing it, so payInfo is changed
     * in place. Type 1 copies uid, extUid and token from the host package's cached entry and adds
     * its posId to the map; type 2 sets uid to extUid; other types log an error. The added map
     * value stays null unless type 1 found an entry.
     */
    private Map<String, String> buildPayParams(VivoPayInfo payInfo) {
        String accountPhone = null;
        if (getAppType() == 1) {
            CacheItem cache = PageCache.getInstance().findEntry(getPackageNameForPay());
            if (cache != null) {
                accountPhone = cache.getPosId();
                payInfo.setUid(cache.getKey());
                payInfo.setExtUid(cache.getPosId());
                payInfo.setToken(cache.getCacheKey());
            }
        } else if (getAppType() == 2) {
            payInfo.setUid(payInfo.getExtUid());
        } else {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 29));
        }

        Map<String, String> params = payInfo.toMapParams();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 57), accountPhone);
        return params;
    }

    private String getPackageNameForPay() {
        return packageName;
    }

    /**
     * Codes 0 and 1 reach account listeners as a logout carrying that code (handleLoginResult
     * status 2); other codes only reset launch flags. The assist view is hidden in every case,
     * which needs appContext.
     */
    public void onSignStatus(int errorCode) {
        String info = StringCipherKt.decryptToString(new byte[]{}, 162) + errorCode;
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 178), info);
        if (errorCode != 0 && errorCode != 1) {
            if (secretaryController != null) {
                secretaryController.resetLaunchFlags();
            }
        } else {
            handleLoginResult(2, null, errorCode);
        }

        hideAssistView(appContext.getPackageName(), 0, StringDecoder.decode(new byte[]{}, 181));
    }

    /**
     * Returns the current value and then increments it, so the first call gives 0 and the next
     * gives 1.
     */
    public static int nextSequence() {
        return sequenceCounter++;
    }

    public void onSignPayResult(String errorCode, String message, String transNo) {
        String info = StringCipherKt.decryptToString(new byte[]{}, 81) + errorCode + StringCipherKt.decryptToString(new byte[]{}, 100)
                + message + StringDecoder.decode(new byte[]{}, 73) + transNo;
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 80), info);

        // An empty number cannot match any stored sign callback, so the result is dropped.
        if (TextUtils.isEmpty(transNo)) {
            // 支付签约的结果 的transNo应该是cpAgreementNo
            return;
        }

        // errorCode becomes the result code, defaulting to -100: "7" gives 7, while "" or "x7"
        // gives -100.
        int error = -100;
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                error = Integer.valueOf(errorCode);
            }

        } catch (NumberFormatException e) {
            String error_info = e.toString();
            LOG.i(StringDecoder.decode(new byte[]{}, 62), error_info);
        }
        // remove fires each callback at most once; an unknown number does nothing.
        SignPayResultCallback signCallback = signCallbacks.remove(transNo);
        if (signCallback != null) {
            signCallback.onSignPayResult(error, message);
        }
    }

    /**
     * Package name as PackageStore reports it for the application context.
     */
    public String getPackageNameForSdk() {
        return PackageStore.getInstance(appContext).getPackageName();
    }

    /**
     * One-shot: the listener is called once and cleared.
     */
    public void onVibrateStatus(int errorCode) {
        if (vibrateCallback != null) {
            vibrateCallback.onReceivedVibrateStatus(errorCode);
            vibrateCallback = null;
        }
    }

    public void clearVibrateListener() {
        vibrateListener = null;
    }

    /**
     * Readiness check that also shows a toast when the session is not ready.
     */
    private boolean isSdkReady() {
        return checkSdkReady(true);
    }

    /**
     * Forwarded only after registerMissOrder has created the manager.
     */
    public void onSignedCallbackRemove(String transNo) {
        if (accountHelper != null) {
            accountHelper.handleOrderResponse(transNo);
        }
    }

    /**
     * One-time setup; a second call while a context is held only logs a warning. The handler
     * exists before the receiver that posts to it, and the session before the listeners that use
     * it. The session starts here only when SessionConfig is enabled, and info must be non-null.
     */
    public void init2(Context context, String appId, boolean debug, VivoConfigInfo info) {

        if (appContext != null) {
            LOG.w(StringCipherKt.decryptToString(new byte[]{}, 59), StringCipherKt.decryptToString(new byte[]{}, 21));
            return;
        }
        // The application context is kept, so the caller's activity is not held by the singleton.
        appContext = context.getApplicationContext();
        ready = true;

        PluginSettings pluginSettings = PluginSettings.getInstance();
        pluginSettings.init(context, appId, info);
        selfCheck = info.isSelfCheck();
        appType = info.getAppType();
        packageName = appContext.getPackageName();
        String message = StringDecoder.decode(new byte[]{}, 122) + packageName;
        LOG.i(StringDecoder.decode(new byte[]{}, 189), message);

        mainHandler = new Handler(appContext.getMainLooper());
        launchHelper = new LaunchHelper(appContext, appType);
        registerPackageReceiver();
        secretaryController = new PayController(appContext);
        sessionManager = new com.vivo.unionsdk.remote.AuthSession(appContext, appId, appType);

        if (SessionConfig.getInstance().isEnabled()) {
            sessionManager.start();
        }

        registerComponentsAndListeners();
    }

    /**
     * Called when the plugin reports that the exit was cancelled; fires the pending exit listener
     * once.
     */
    public void onExitCancel(String routine) {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 247) + routine);
        if (exitCallback != null) {
            exitCallback.onExitCancel();
            exitCallback = null;
        }
    }

    private void logPayInfo(VivoPayInfo payInfo) {
        String info = StringDecoder.decode(new byte[]{}, 72) + payInfo;
        LOG.d(StringDecoder.decode(new byte[]{}, 226), info);
    }

    /**
     * The plugin's answer to registerSecretary, forwarded when a handler is set.
     */
    public void onSecretaryEnable(boolean enable, int error) {
        if (secretaryHandler != null) {
            secretaryHandler.onSecretaryEnable(enable, error);
        }
    }

    /**
     * Shows a non-cancelable dialog on a live activity and schedules its dismissal 3000 ms later
     * (100 × 30); if the session status is still not 0 at that point, a toast follows. Both texts
     * come from ApiUrls.getUrl with fixed keys.
     */
    private void showProgressDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissProgressDialog(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressDialog.setMessage(com.vivo.unionsdk.ApiUrls.getUrl(StringDecoder.decode(new byte[]{}, 145)));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog(activity);
                if (sessionManager != null && sessionManager.getStatus() != 0) {
                    String msg = com.vivo.unionsdk.ApiUrls
                            .getUrl(StringDecoder.decode(new byte[]{}, 112));
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, 100 * 30);
    }

    /**
     * Requires a ready session and the controller's hasH5PayAbility; then GameVibrateCommand
     * carries the effect id to the plugin.
     */
    public void gameVibrate(final int effectId) {
        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    if (!secretaryController.hasH5PayAbility()) {
                        LOG.w(StringCipherKt.decryptToString(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 0));
                        return;
                    }
                    GameVibrateCommand cmd = new GameVibrateCommand();
                    cmd.setEffectID(effectId);
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), cmd);
                }
            }
        });
    }

    /**
     * Same gating as gameVibrate, but it sends CancelVibrateCommand.
     */
    public void cancelVibrate() {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (isSdkReady()) {
                    if (!secretaryController.hasH5PayAbility()) {
                        LOG.w(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 59));
                        return;
                    }
                    CancelVibrateCommand cmd = new CancelVibrateCommand();
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), cmd);
                }
            }
        });
    }

    /**
     * Called for each result of a command sent by sendCommandWithVibrate; the listener stays set
     * afterwards.
     */
    public void dispatchResultCallback(int level) {
        if (vibrateListener != null) {
            vibrateListener.onResult(level);
        }
    }

    /**
     * Requires controller support, otherwise it reports, clears loginReady and returns. It throws
     * when init2 has not run or the listener is null. When ready it registers now, keeping a
     * handler set earlier; when not ready it parks as action 6 and replaces the stored handler.
     */
    public void initMissOrder(Context context, MissOrderEventHandler listener) {
        // check if the plugin supports this feature
        if (!secretaryController.supportsNewCashier(context)) {
            StatReporter.reportParams(appContext, StringDecoder.decode(new byte[]{}, 120), new String[]{});
            loginReady = false;
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 78));
            return;
        }

        if (appContext == null) {
            throw new RuntimeException(StringCipherKt.decryptToString(new byte[]{}, 145));
        }

        if (listener == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 86));
        }

        if (isSdkReady()) {
            pendingAction = -1;
            if (missOrderHandler == null) {
                missOrderHandler = listener;
            }
            registerMissOrder();
        } else {
            pendingAction = 6;
            missOrderHandler = listener;
            LOG.i(StringDecoder.decode(new byte[]{}, 53), StringCipherKt.decryptToString(new byte[]{}, 112));
        }
    }

    /**
     * Hands finished order numbers to MissOrderManager on the main thread and reports them as one
     * joined string; requires a non-empty list and a prior registerMissOrder.
     */
    public void reportOrderNos(final List<String> transNos) {
        if (transNos == null || transNos.isEmpty()) {
            LOG.e(StringDecoder.decode(new byte[]{}, 130), StringCipherKt.decryptToString(new byte[]{}, 87));
            return;
        }

        if (!loginReady) {
            LOG.e(StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 185));
            return;
        }
        if (accountHelper == null) {
            throw new RuntimeException(StringCipherKt.decryptToString(new byte[]{}, 59));
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                accountHelper.reportCompleteOrders(transNos);
            }
        });

        // A fixed separator goes between items and none after the last, so a, b, c become a,
        // separator, b, separator, c.
        StringBuilder transNoBuilder = new StringBuilder();
        for (int i = 0; i < transNos.size(); i++) {
            String transNo = transNos.get(i);
            transNoBuilder.append(transNo);
            if (i < transNos.size() - 1) {
                transNoBuilder.append(StringCipherKt.decryptToString(new byte[]{}, 4));
            }
        }

        // The stat value depends on whether MissOrderManager already knows any of these numbers.
        boolean hasOverlapReportOrder = accountHelper.hasOverlap(transNos);
        if (!TextUtils.isEmpty(transNoBuilder.toString())) {
            StatReporter.reportParams(appContext, StringDecoder.decode(new byte[]{}, 133),
                    hasOverlapReportOrder ? StringDecoder.decode(new byte[]{}, 107)
                            : StringCipherKt.decryptToString(new byte[]{}, 128),
                    transNoBuilder.toString());
        }
    }


    /**
     * Reaches account listeners as a login cancel (status 1) and is also reported as a stat.
     */
    public void onLoginCancel(String routine) {
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 180));
        handleLoginResult(1, null, -1);
        StatReporter.reportParams(appContext, StringCipherKt.decryptToString(new byte[]{}, 139), new String[]{});
    }

    /**
     * Clears the pay-info listener set by sendCommandWithPay.
     */
    public void releaseSecretaryHandler() {
        payListener = null;
    }

    /**
     * Stores the exit listener on the main thread, then confirms at once when the session is not a
     * PluginRemoteConnector or the plugin is older than 600. Otherwise it sends jump type 31 and
     * waits for onAccountLogout or onExitCancel. No readiness check is done here.
     */
    public void exitWithCallback(final Activity activity, final VivoExitCallback callback) {
        if (activity == null) {
            return;
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                exitCallback = callback;
                SessionHandler handler = sessionManager.getSession();
                PluginRemoteConnector remote = handler instanceof PluginRemoteConnector ? (PluginRemoteConnector) handler
                        : null;
                if (remote != null) {
                    if (remote.isBeforeVersion600()) {
                        exitCallback.onExitConfirm();
                        exitCallback = null;
                        return;
                    }
                    JumpCommand command = new JumpCommand(activity, 31, null);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                } else {
                    exitCallback.onExitConfirm();
                    exitCallback = null;
                }
            }
        });
    }

    /**
     * The caller must ensure fillRealNameCallback is set; the status is reported, delivered and
     * the listener cleared.
     */
    private void notifyRealNameStatus(int realNameStatus) {
        StatReporter.reportParams(appContext, StringCipherKt.decryptToString(new byte[]{}, 27),
                new String[]{String.valueOf(realNameStatus)});
        fillRealNameCallback.onRealNameStatus(realNameStatus);
        fillRealNameCallback = null;
    }

    /**
     * The add is posted to the main thread, so the listener only sees login results handled after
     * that task runs; null listeners are ignored.
     */
    public void addAccountCallback(Activity activity, VivoAccountCallback callback) {
        if (callback == null) {
            return;
        }

        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (accountCallbacks == null) {
                    accountCallbacks = new HashSet<VivoAccountCallback>();
                }
                accountCallbacks.add(callback);
            }
        });
    }

    /**
     * When ready it stores the callback; plugins older than 620 get an immediate negative result,
     * others get RequestCommunityCommand and answer through onCommunityResult. When not ready
     * nothing happens and the callback is not stored.
     */
    public void queryCommunity(final VivoCommunityCallback callback) {
        if (appContext == null) {
            return;
        }

        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (isSdkReady()) {
                    communityCallback = callback;
                    SessionHandler handler = sessionManager.getSession();
                    PluginRemoteConnector remote = handler instanceof PluginRemoteConnector ? (PluginRemoteConnector) handler
                            : null;
                    if (remote != null && remote.isBeforeVersion620()) {
                        communityCallback.onCommunityResult(false, null, null);
                        communityCallback = null;
                        return;
                    }
                    RequestCommunityCommand command = new RequestCommunityCommand();
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), command);
                }
            }
        });
    }

    /**
     * One-shot: delivered once and cleared.
     */
    public void onCommunityResult(boolean hasCommunity, String errorMsg, String commNum) {
        if (communityCallback != null) {
            communityCallback.onCommunityResult(hasCommunity, errorMsg, commNum);
            communityCallback = null;
        }
    }

    /**
     * Sent only when ready; unlike payments, it is not parked for replay.
     */
    public void reportRoleInfo(final VivoRoleInfo roleInfo) {
        if (appContext == null) {
            return;
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    RoleInfoReportCommand command = new RoleInfoReportCommand();
                    command.setCommandParams(roleInfo);
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), command);
                }
            }
        });
    }

    /**
     * Main payment entry. For app type 2 the order's extUid becomes the current PageCache package
     * before posting. When ready the controller can veto, the callback is stored under the order's
     * callback key, and a jump type is chosen. When not ready it parks as action 1.
     */
    public void payWithVivoPay(final Activity activity, final VivoPayInfo payInfo,
                               final VivoPayCallback callback) {
        if (payInfo == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        if (getAppType() == 2) {
            PageCache.getInstance().setCurrentPackage(payInfo.getExtUid());
        }
        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    pendingAction = -1;
                    // Orders with a second number also need the controller's SDK version check to
                    // pass.
                    if (payInfo.hasSecondNum() && !secretaryController.checkSdkVersion(activity)) {
                        return;
                    }

                    if (!secretaryController.startPay(activity, payInfo, callback, appType)) {
                        return;
                    }
                    reportStartup();
                    payCallbacks.put(payInfo.getCallbackKey(), callback);
                    JumpCommand command = null;
                    // Withholding orders use 45 with account params. Orders with extUid or openid
                    // use 3 with account params, first registering the client below 1500 (appType,
                    // -1 treated as 1). Other orders use 39 from 1500, else amounts are converted
                    // and type 27 is used: version 1600 gives 39, version 1200 gives 27.
                    int versionCode = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 176));
                    if (payInfo.isWithHoldPay()) {
                        command = new JumpCommand(activity, 45, buildPayParams(payInfo));
                    } else if (!TextUtils.isEmpty(payInfo.getExtUid())
                            || !TextUtils.isEmpty(payInfo.getAccessOpenid())) {
                        if (versionCode < 1500) {
                            int paramType = appType != -1 ? appType : 1;
                            SessionHandler handler = sessionManager.getSession();
                            if (handler instanceof PluginRemoteConnector) {
                                ((PluginRemoteConnector) handler).registerClient(paramType);
                            }
                        }

                        command = new JumpCommand(activity, 3, buildPayParams(payInfo));

                    } else if (versionCode >= 1500) {
                        command = new JumpCommand(activity, 39, payInfo.toMapParams());

                    } else {
                        payInfo.unitConvert();
                        SessionHandler handler = sessionManager.getSession();
                        if (handler instanceof PluginRemoteConnector) {
                            ((PluginRemoteConnector) handler).registerClient(0);
                            // A command is built here only when the session is a
                            // PluginRemoteConnector, which has just registered client type 0.
                            command = new JumpCommand(activity, 27, payInfo.toMapParams());
                        }
                    }

                    logPayInfo(payInfo);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                    StatReporter.reportPay(activity, payInfo);
                } else {
                    // 存储pay type,参数
                    pendingAction = 1;
                    pendingActivity = activity;
                    pendingPayInfo = payInfo;
                    pendingPayCallback = callback;
                    showProgressDialog(activity);
                }
            }
        });
    }

    /**
     * Like payWithVivoPay but with a pay way: the controller check is startClientPay, told whether
     * extUid is set, and the pay way is added to the params. extUid or openid uses 40 for a
     * PluginRemoteConnector session; otherwise 39 from 1500, else converted amounts with client
     * type 0 and 27. When not ready it parks as action 2 with the pay way.
     */
    public void payWithMode(final Activity activity, final VivoPayInfo payInfo,
                            final VivoPayCallback callback, final int payWay) {
        if (payInfo == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    pendingAction = -1;
                    boolean isMobilePhone = !TextUtils.isEmpty(payInfo.getExtUid());
                    if (payInfo.hasSecondNum() && !secretaryController.checkSdkVersion(activity)) {
                        return;
                    }

                    if (!secretaryController.startClientPay(activity, payInfo, callback, payWay, appType,
                            isMobilePhone)) {
                        return;
                    }
                    reportStartup();
                    // Stored before the command is sent, so a fast result can find the callback.
                    payCallbacks.put(payInfo.getCallbackKey(), callback);
                    JumpCommand command = null;
                    if (!TextUtils.isEmpty(payInfo.getExtUid())
                            || !TextUtils.isEmpty(payInfo.getAccessOpenid())) {
                        SessionHandler handler = sessionManager.getSession();
                        Map<String, String> params = buildPayParams(payInfo);
                        params.put(StringDecoder.decode(new byte[]{}, 157), String.valueOf(payWay));
                        if (handler instanceof PluginRemoteConnector) {
                            command = new JumpCommand(activity, 40, params);
                        }
                    } else if (Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 109)) >= 1500) {
                        Map<String, String> params = payInfo.toMapParams();
                        params.put(StringDecoder.decode(new byte[]{}, 215), String.valueOf(payWay));
                        command = new JumpCommand(activity, 39, params);

                    } else {
                        payInfo.unitConvert();
                        Map<String, String> params = payInfo.toMapParams();
                        params.put(StringDecoder.decode(new byte[]{}, 41), String.valueOf(payWay));
                        SessionHandler handler = sessionManager.getSession();
                        if (handler instanceof PluginRemoteConnector) {
                            ((PluginRemoteConnector) handler).registerClient(0);
                            command = new JumpCommand(activity, 27, params);
                        }
                    }

                    logPayInfo(payInfo);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                    StatReporter.reportPay(activity, payInfo);
                } else {
                    // 存储pay type,参数
                    pendingAction = 2;
                    pendingActivity = activity;
                    pendingPayInfo = payInfo;
                    pendingPayCallback = callback;
                    pendingPayMode = payWay;
                    showProgressDialog(activity);
                }
            }
        });
    }

    /**
     * Without a callback nothing happens; missing info returns -3 at once. When ready, failing
     * check() gives -3 and refusal by supportsActivityPay gives -1; otherwise the callback is
     * stored under the cp agreement number, a missing uid is filled from the host's cached
     * account, and jump type 49 is sent. When not ready it parks as action 5.
     */
    public void payWithSign(final Activity activity, final SignPayInfo payInfo,
                            final SignPayResultCallback callback) {
        if (callback == null) {
            return;
        }

        if (payInfo == null) {
            callback.onSignPayResult(-3, null);
            return;
        }

        if (activity == null) {
            return;
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    pendingAction = -1;
                    if (!payInfo.check()) {
                        String info = payInfo.toString();
                        LOG.d(StringDecoder.decode(new byte[]{}, 95), info);
                        callback.onSignPayResult(-3, null);
                        return;
                    }
                    if (!secretaryController.supportsActivityPay(activity)) {
                        callback.onSignPayResult(-1, null);
                        return;
                    }
                    signCallbacks.put(payInfo.getCpAgreementNo(), callback);
                    if (TextUtils.isEmpty(payInfo.getUid())) {
                        CacheItem cache = PageCache.getInstance().findEntry(packageName);
                        if (cache != null) {
                            payInfo.setUid(cache.getKey());
                        }
                    }

                    JumpCommand command = new JumpCommand(activity, 49,
                            payInfo.toMapParams());
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                } else {
                    // 存储pay type,参数
                    pendingAction = 5;
                    pendingActivity = activity;
                    pendingSignInfo = payInfo;
                    pendingSignCallback = callback;
                    showProgressDialog(activity);
                }
            }
        });
    }

    /**
     * Each call gets a new numeric transNo from nextSequence, used as the callback key; the first
     * recharge in a process gets "0". Plugins below 622 fail at once with -1 and the callback is
     * removed; otherwise jump type 13 is sent. When not ready it parks as action 3.
     */
    public void rechargeWithCallback(final Activity activity, final VivoRechargeInfo rechargeInfo,
                                     final VivoPayCallback callback) {
        if (activity == null) {
            return;
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    pendingAction = -1;
                    rechargeInfo.setTransNo(String.valueOf(nextSequence()));
                    Map<String, String> params = rechargeInfo.toMapParams();
                    payCallbacks.put(rechargeInfo.getTransNo(), callback);
                    params.put(StringDecoder.decode(new byte[]{}, 105), String.valueOf(true));
                    if (Helpers.getAppVersionCode(activity, StringDecoder.decode(new byte[]{}, 236)) < 622) {
                        // low version
                        String transNo = rechargeInfo.getTransNo();
                        OrderResultInfo resultInfo = new OrderResultInfo.Builder().transNo(transNo).build();
                        notifyPayResult(-1, resultInfo, payCallbacks.get(transNo));
                        payCallbacks.remove(transNo);
                        return;
                    }
                    JumpCommand command = new JumpCommand(activity, 13, params);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                } else {
                    pendingAction = 3;
                    pendingActivity = activity;
                    pendingRechargeInfo = rechargeInfo;
                    pendingPayCallback = callback;
                    showProgressDialog(activity);
                }
            }
        });
    }

    /**
     * Skipped silently when the session is not ready; no toast is shown.
     */
    private void showAssistView(String packageName, int width, int height, boolean hide, String reason) {
        if (!checkSdkReady(false)) {
            return;
        }

        ShowAssitViewCommand command = new ShowAssitViewCommand();
        command.setCommandParams(width, height, hide, reason);
        CommandClient.getInstance().sendCommandToServer(packageName, command);
    }

    /**
     * Skipped silently when the session is not ready; delay and reason are passed to the plugin
     * unchanged.
     */
    private void hideAssistView(String packageName, long delay, String reason) {
        if (!checkSdkReady(false)) {
            return;
        }

        HideAssitViewCommand command = new HideAssitViewCommand();
        command.setCommandParams(delay, reason);
        CommandClient.getInstance().sendCommandToServer(packageName, command);
    }

    /**
     * Shows the assist view for the host package only in state 4, and only when an account is
     * cached or the plugin is 1500 or newer with ready set. With no account, 1400 stops here and
     * 1600 continues. The view is asked to hide itself when no activity is current or the activity
     * is full screen.
     */
    private void updateAssistView(String reason) {
        LOG.d(StringDecoder.decode(new byte[]{}, 201), StringCipherKt.decryptToString(new byte[]{}, 153));
        boolean existValue = PageCache.getInstance().findEntry(appContext.getPackageName()) != null;
        int currentVersion = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 199));
        boolean oldVersion = currentVersion < 1500;
        boolean isReady = ready;
        if (!existValue && (oldVersion || !isReady)) {
            String argument = StringDecoder.decode(new byte[]{}, 179) + existValue
                    + StringCipherKt.decryptToString(new byte[]{}, 75) + oldVersion
                    + StringCipherKt.decryptToString(new byte[]{}, 120) + isReady;
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 253), argument);
            return;
        }

        if (StateNotifier.getInstance().getState() != 4) {
            return;
        }

        // The size is read from AccountStore once and kept; setAssistViewSize overrides it.
        if (assistViewSize == null) {
            assistViewSize = AccountStore.getInstance(appContext).getScreenSize();
        }
        Activity activity = getCurrentActivity();
        boolean hideAssist = activity != null ? Helpers.isFullScreen(activity) : true;
        showAssistView(appContext.getPackageName(), assistViewSize[0], assistViewSize[1], hideAssist, reason);
    }

    /**
     * Hides only while the lifecycle state is not 4.
     */
    private void hideAssistViewIfNeeded(long delay, String reason) {
        LOG.d(StringDecoder.decode(new byte[]{}, 199), StringCipherKt.decryptToString(new byte[]{}, 206) + reason);
        if (StateNotifier.getInstance().getState() != 4) {
            hideAssistView(appContext.getPackageName(), delay, reason);
        }
    }

    /**
     * Returns true only for session status 0; it throws IllegalArgumentException without a context
     * or when the context's package differs from the stored name. Status 0 or 2 is quiet, other
     * statuses log a warning and may toast, and statuses outside 0, 1 and 2 also post a session
     * restart. So 1 warns without restarting, 2 is silent, and 3 warns and restarts.
     */
    private boolean checkSdkReady(boolean showToast) {
        if (appContext == null) {
            throw new IllegalArgumentException(StringCipherKt.decryptToString(new byte[]{}, 170));
        }
        int status = sessionManager.getStatus();
        if (status != 2 && status != 0) {
            if (showToast) {
                String msg = ApiUrls.getUrl(StringDecoder.decode(new byte[]{}, 232));
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
            String msg = StringCipherKt.decryptToString(new byte[]{}, 158) + status;
            Throwable t = new Throwable();
            LOG.w(StringCipherKt.decryptToString(new byte[]{}, 250), msg, t);
        }

        if (!isCurrentProcess(appContext)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 150));
        }

        if (status != 0 && status != 2
                && status != 1) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    String msg = StringCipherKt.decryptToString(new byte[]{}, 250) + status;
                    LOG.i(StringDecoder.decode(new byte[]{}, 144), msg);
                    sessionManager.start();
                }
            });
        }

        return status == 0;
    }

    /**
     * Tasks are dropped, not queued, before init2 creates the handler.
     */
    private void postToMainThread(Runnable task) {
        if (mainHandler != null) {
            mainHandler.post(task);
        }
    }

    /**
     * A non-fresh login, so listeners are notified at once.
     */
    public void loginFromRecord(CacheItem cache) {
        performLogin(cache, false, StringCipherKt.decryptToString(new byte[]{}, 210));
    }

    /**
     * Requires a context; sends ClientLoginCommand with the stored user id. When loginFresh is
     * false the given item counts as logged in now: listeners get a login (status 0), which reads
     * the item, and a stat carrying loginReason is sent. With loginFresh true only the command
     * goes out.
     */
    public void performLogin(final CacheItem accountItem, boolean loginFresh, String loginReason) {
        String infoArg = StringCipherKt.decryptToString(new byte[]{}, 5) + loginFresh;
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 188), infoArg);

        if (appContext == null) {
            return;
        }

        updateAssistView(StringDecoder.decode(new byte[]{}, 64));
        ClientLoginCommand command = new ClientLoginCommand();
        command.setCommandParams(AccountStore.getInstance(appContext).getUserId(), loginFresh);
        CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), command);
        if (!loginFresh) {
            handleLoginResult(0, accountItem, -1);
            StatReporter.reportParams(appContext, StringDecoder.decode(new byte[]{}, 16), new String[]{
                    StringDecoder.decode(new byte[]{}, 187), loginReason
            });
        }
    }

    /**
     * cpNo chooses the key, either the cp order number or the transNo; success code 0 is delivered
     * and the entry removed.
     */
    public void notifyOrderByCpNo(OrderResultInfo resultInfo, boolean cpNo) {
        String info = StringDecoder.decode(new byte[]{}, 41) + resultInfo.toString();
        LOG.d(StringDecoder.decode(new byte[]{}, 181), info);
        String key = cpNo ? resultInfo.getCpOrderNumber()
                : resultInfo.getTransNo();
        notifyPayResult(0, resultInfo, payCallbacks.get(key));
        removePayCallback(key);
    }

    /**
     * errorCode is parsed as in onSignPayResult, defaulting to -100; the entry is removed whether
     * or not a callback was found.
     */
    public void onPayResultWithCode(OrderResultInfo resultInfo, String errorCode, boolean cpNo) {
        String info = StringCipherKt.decryptToString(new byte[]{}, 150) + resultInfo.toString()
                + StringCipherKt.decryptToString(new byte[]{}, 66) + errorCode;
        LOG.d(StringDecoder.decode(new byte[]{}, 218), info);
        String key = cpNo ? resultInfo.getCpOrderNumber()
                : resultInfo.getTransNo();
        VivoPayCallback callback = payCallbacks.get(key);
        if (callback != null) {
            int error = -100;
            try {
                if (!TextUtils.isEmpty(errorCode)) {
                    error = Integer.valueOf(errorCode);
                }

            } catch (NumberFormatException e) {
                String error_info = e.toString();
                LOG.i(StringDecoder.decode(new byte[]{}, 163), error_info);
            }
            notifyPayResult(error, resultInfo, callback);
        }
        removePayCallback(key);
    }

    /**
     * Always delivers -1; needJump is only logged.
     */
    public void notifyOrderWithFlag(OrderResultInfo resultInfo, boolean needJump, boolean cpNo) {
        String info = StringDecoder.decode(new byte[]{}, 100) + resultInfo.toString()
                + StringCipherKt.decryptToString(new byte[]{}, 51) + needJump;
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 48), info);
        String key = cpNo ? resultInfo.getCpOrderNumber()
                : resultInfo.getTransNo();
        notifyPayResult(-1, resultInfo, payCallbacks.get(key));
        removePayCallback(key);
    }

    /**
     * Also persists the size through AccountStore so later lazy loads read it; needs appContext.
     */
    public void setAssistViewSize(int width, int height) {
        if (assistViewSize == null) {
            assistViewSize = new int[2];
        }
        assistViewSize[0] = width;
        assistViewSize[1] = height;
        AccountStore.getInstance(appContext).setScreenSize(width, height);
    }

    /**
     * Delegates to the controller.
     */
    public void closePayPage(int type, boolean needHide) {
        secretaryController.closePayPage(type, needHide);
    }

    /**
     * Delegates to the controller.
     */
    public void onPayStateChanged(boolean instruct, boolean stopped, int message) {
        secretaryController.onPayStateChanged(instruct, stopped, message);
    }

    /**
     * "true" in any letter case gives status 1, any other value or null gives 2; nothing happens
     * without a pending listener.
     */
    public void onSmsStatus(String flag, String value) {
        String info = StringCipherKt.decryptToString(new byte[]{}, 94) + flag + StringCipherKt.decryptToString(new byte[]{}, 112) + value;
        LOG.d(StringDecoder.decode(new byte[]{}, 108), info);
        if (fillRealNameCallback != null) {
            if (value != null) {
                if (Boolean.parseBoolean(value)) {
                    notifyRealNameStatus(1);
                } else {
                    notifyRealNameStatus(2);
                }
            } else {
                notifyRealNameStatus(2);
            }
        }
    }

    /**
     * Skips a null result or listener, so callers can pass map lookups straight in; otherwise it
     * calls the listener and reports the code and transNo.
     */
    public void notifyPayResult(int errorCode, OrderResultInfo result, VivoPayCallback callback) {
        if (result == null || callback == null) {
            return;
        }
        callback.onVivoPayResult(errorCode, result);
        StatReporter.reportParams(appContext, StringCipherKt.decryptToString(new byte[]{}, 154),
                new String[]{null, String.valueOf(errorCode), result.getTransNo()});
    }

    /**
     * loginStatus 0 is a login, 2 a logout with errorCode, anything else a cancel. A preference
     * flag is written synchronously by commit, true only for a login with an item, and the item's
     * key becomes the user id. Each non-null listener then gets the matching callback.
     */
    private void handleLoginResult(int loginStatus, CacheItem item, int errorCode) {
        // 缓存
        if (appContext != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            boolean isReport = loginStatus == 0 && item != null;
            preferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, 30), isReport).commit();
            if (item != null) {
                AccountStore.getInstance(appContext).setUserId(item.getKey());
            }
        }
        if (accountCallbacks != null) {
            Iterator<VivoAccountCallback> iter = accountCallbacks.iterator();
            while (iter.hasNext()) {
                VivoAccountCallback next = iter.next();
                if (next == null) {
                    continue;
                }
                LOG.d(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 214) + next.toString());
                if (loginStatus == 0) {
                    // 如果没有通行证昵称，就显示后台的账号名
                    String nickName = item.getDisplayName();
                    if (TextUtils.isEmpty(nickName)) {
                        LOG.i(StringDecoder.decode(new byte[]{}, 22), StringCipherKt.decryptToString(new byte[]{}, 63));
                        nickName = item.getPosId();
                    }
                    // The phone number from the item's extra is masked before it reaches
                    // listeners.
                    next.onVivoAccountLogin(PhoneMasker.maskPhoneNumber(item.getExtra()),
                            item.getPosId(), nickName);

                    // Runs once per listener, handing the item to the pay-side PayController
                    // singleton.
                    com.vivo.unionsdk.pay.PayController.getInstance().setOrderInfoFromResponse(item);
                } else if (loginStatus == 2) {
                    next.onVivoAccountLogout(errorCode);

                } else {
                    next.onVivoAccountLoginCancel();
                }
            }
        }
    }

    /**
     * Inside the host package it answers from this manager; for other packages it asks
     * CommandServer.
     */
    public static int getAppTypeFor(Context context, String pkgName) {
        if (isCurrentProcess(context)) {
            return UnionSdkManager.getInstance().getAppType();
        }

        return CommandServer.getInstance(context).getAppType(pkgName);
    }

    /**
     * False before init2, when the stored name is still null, and for contexts of other packages.
     */
    private static boolean isCurrentProcess(Context context) {
        String pkgName = UnionSdkManager.getInstance().getPackageNameForPay();
        return !TextUtils.isEmpty(pkgName) && pkgName.equals(context.getPackageName());
    }

    /**
     * When ready it stores the callback; plugin versions 1 to 639 fail at once, while others,
     * including 0 or below, get GetRealNameInfoCommand. For example, 639 fails and 640 sends.
     */
    public void queryRealNameInfo(final Activity activity, VivoRealNameInfoCallback callback) {
        if (activity == null) {
            return;
        }

        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (isSdkReady()) {
                    realNameInfoCallback = callback;
                    int versionCode = Helpers.getAppVersionCode(activity, StringCipherKt.decryptToString(new byte[]{}, 212));
                    if (versionCode > 0 && versionCode < 640) {
                        if (realNameInfoCallback != null) {
                            realNameInfoCallback.onGetRealNameInfoFailed();
                            realNameInfoCallback = null;
                        }
                        return;
                    }
                    GetRealNameInfoCommand command = new GetRealNameInfoCommand();
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
                }
            }
        });
    }

    /**
     * An age of -1 signals failure; the listener is cleared after one answer.
     */
    public void onRealNameInfoResult(boolean realName, int age) {
        if (realNameInfoCallback != null) {
            if (age == -1) {
                realNameInfoCallback.onGetRealNameInfoFailed();
            } else {
                realNameInfoCallback.onGetRealNameInfoSucc(realName, age);
            }
            realNameInfoCallback = null;
        }
    }

    /**
     * A null context is ignored. When ready, plugin versions up to 640 get an immediate answer
     * with a fixed error code and an empty message; newer ones have the callback stored by command
     * name and VivoUnionCommand sent, so 640 answers at once and 641 sends. When not ready nothing
     * happens.
     */
    public void callUnionCommand(Context context, final String cmd, final String args, final VivoCallback callback) {
        String info = StringCipherKt.decryptToString(new byte[]{}, 29) + cmd;
        LOG.d(StringDecoder.decode(new byte[]{}, 152), info);
        if (context == null) {
            return;
        }

        postToMainThread(new Runnable() {

            @Override
            public void run() {
                if (isSdkReady()) {
                    int versionCode = Helpers.getAppVersionCode(context, StringDecoder.decode(new byte[]{}, 197));
                    if (versionCode <= 640) {
                        callback.onCallbackResult(cmd, StringCipherKt.decryptToString(new byte[]{}, 47), "");
                        return;
                    }
                    vivoCallbacks.put(cmd, callback);
                    VivoUnionCommand command = new VivoUnionCommand();
                    command.setCommandParams(cmd, args);
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
                }
            }
        });
    }

    /**
     * The entry is removed even when no callback was found, so each command name is answered once.
     */
    public void onCallbackResult(String cmd, String errorCode, String message) {
        VivoCallback callback = vivoCallbacks.get(cmd);
        if (callback != null) {
            callback.onCallbackResult(cmd, errorCode, message);
        }
        vivoCallbacks.remove(cmd);
    }

    /**
     * A finishing activity is skipped; the dialog field itself is kept.
     */
    private void dismissProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Unlike the other requests, readiness is checked on the calling thread. When ready it builds
     * a CacheItem (account as posId, password as cache key, avatar as display name, phone as
     * extra), registers it in PageCache for the host package and sends RegisterLoginCommand from
     * the main thread. When not ready it parks as action 4.
     */
    public void registerLogin(final Activity activity, final String account, final String password,
                              final String avatar, final String phoneNumber) {
        if (appContext == null) {
            return;
        }

        if (isSdkReady()) {
            pendingAction = -1;
            final CacheItem item = new CacheItem();
            item.setPosId(account);
            item.setCacheKey(password);
            item.setDisplayName(avatar);
            item.setExtra(phoneNumber);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PageCache.getInstance().register(appContext.getPackageName(), item, null);
                    RegisterLoginCommand command = new RegisterLoginCommand();
                    command.setCommandParams(account, password, avatar, phoneNumber);
                    CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), command);
                }
            });

        } else {
            pendingAction = 4;
            showProgressDialog(activity);
            pendingRegisterArg1 = account;
            pendingActivity = activity;
            pendingRegisterArg2 = password;
            pendingRegisterArg3 = avatar;
            pendingRegisterArg4 = phoneNumber;
        }
    }

    /**
     * A null type or a missing context is only logged; FORUM goes to jumpToForumCommand, SECRETARY
     * to checkAndRefreshLogin, and other types are ignored.
     */
    public void jumpByType(VivoConstants.JumpType jumpType) {
        if (jumpType == null) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 42));
            return;
        }
        if (appContext == null) {
            LOG.e(StringDecoder.decode(new byte[]{}, 232), StringCipherKt.decryptToString(new byte[]{}, 227));
            return;
        }
        switch (jumpType) {
            case FORUM:
                // 跳转道社区
                jumpToForumCommand();
                break;
            case SECRETARY:
                checkAndRefreshLogin();
                break;
            default:
                break;
        }
    }

    /**
     * A null listener throws. Not ready gives onSecretaryEnable(false, 1), no subscribe ability
     * gives (false, 2); otherwise registration is sent and the answer arrives through
     * onSecretaryEnable. Nothing is parked for replay.
     */
    public void initSecretary(Context context, SecretaryHandler listener) {
        if (listener == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 151));
        }
        secretaryHandler = listener;
        if (checkSdkReady(false)) {
            if (!secretaryController.hasSubscribeAbility()) {
                secretaryHandler.onSecretaryEnable(false, 2);
                return;
            }
            registerSecretary();

        } else {
            secretaryHandler.onSecretaryEnable(false, 1);
        }
    }

    public void onEvent(String event) {
    }

    /**
     * The callback is stored before the checks so onVibrateStatus can answer: 1 when not ready, 2
     * without the controller's ability; otherwise the query is sent and answered later.
     */
    public void queryVibrateStatus(VibrateStatusCallback callback) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                vibrateCallback = callback;
                if (!isSdkReady()) {
                    onVibrateStatus(1);
                    return;
                }

                if (!secretaryController.hasH5PayAbility()) {
                    onVibrateStatus(2);
                    return;
                }
                QueryVibrateEnableStatusCommand cmd = new QueryVibrateEnableStatusCommand();
                CommandClient.getInstance().sendCommandToServer(appContext.getPackageName(), cmd);
            }
        });
    }

    /**
     * Stores the listener, replacing any earlier one, then sends through PluginAuthenticator;
     * results arrive through dispatchResultCallback.
     */
    public void sendCommandWithVibrate(BaseCommand command, ResultCallback listener, String cmd) {
        vibrateListener = listener;
        PluginAuthenticator.getInstance().sendCommand(cmd, command);
    }

    /**
     * Stores the listener, replacing any earlier one, then sends through PluginAuthenticator; pay
     * info arrives through notifyPayListener.
     */
    public void sendCommandWithPay(BaseCommand command, PayInfoCallback listener, String cmd) {
        payListener = listener;
        PluginAuthenticator.getInstance().sendCommand(cmd, command);
    }

    /**
     * Forwards the pay info only when a listener is set.
     */
    public void notifyPayListener(VivoPayInfo payInfo) {
        if (payListener != null) {
            payListener.onPayInfo(payInfo);
        }
    }
}
