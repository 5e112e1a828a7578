/*
 * Process-wide singleton that drives SDK initialization and stands in for the real client until it
 * loads. init stores the config, starts stability reporting and activity tracking, builds a
 * dynamic proxy of ISdkClient, may install a default HTTPS hostname verifier, and asks
 * ClientCreator for the client. ClientLoadListener later sets client and sdkClient on this
 * instance. Calls made on the proxy are queued in the SdkInitQueue, and startInit hands sdkClient,
 * the merged config map and the callbacks to that queue. Static accessors that take the instance
 * expose its private state to the listeners in this package.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.core.SessionConfig;
import com.vivo.unionsdk.activity.ActivityTracker;
import com.vivo.unionsdk.dynamic.stability.StabilityRecorder;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.hostname.CertificateHostnameVerifier;
import com.vivo.unionsdk.init.queue.MethodInvoker;
import com.vivo.unionsdk.init.queue.SdkInitQueue;
import com.vivo.unionsdk.open.MiitIds;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.pkginfo.SdkStartup;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.DoubleCallInterceptor;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class InitManager {

    /**
     * The static block copies every blocked name into ignoredMethodNames before adding three more
     * names. Because of this, a blocked name also triggers the device-id lookup in the proxy.
     */
    private static final Set<String> blockedMethodNames, ignoredMethodNames;
    private final HostnameVerifier hostnameVerifier;

    private final Map<String, String> configMap;

    private SdkInitCallback initCallback;

    /**
     * This holds an ActivityTracker. It is registered in init and released once by
     * collectActivityInfos, after which it stays null.
     */
    private ActivityTracker clientLoader;

    private Context appContext;

    private ISdkClient client;
    /**
     * The proxy is created on first use and cached, so later calls to getProxyClient return the
     * same instance.
     */
    private ISdkClient proxyClient;

    /**
     * This is set from creator.getClient() in the load callback. startInit passes it to the queue,
     * so calling startInit before that callback passes null.
     */
    private ISdkClient sdkClient;

    /**
     * The value stays 1 until init copies the app type from the config.
     */
    private int appType = 1;

    private final SdkInitQueue eventTracker;

    static {
        blockedMethodNames = new HashSet<>();
        blockedMethodNames.add(StringCipherKt.decryptToString(new byte[]{}, 54));
        blockedMethodNames.add(StringCipherKt.decryptToString(new byte[]{}, 67));
        blockedMethodNames.add(StringDecoder.decode(new byte[]{}, 34));
        ignoredMethodNames = new HashSet<>();
        ignoredMethodNames.addAll(blockedMethodNames);
        ignoredMethodNames.add(StringDecoder.decode(new byte[]{}, 63));
        ignoredMethodNames.add(StringDecoder.decode(new byte[]{}, 109));
        ignoredMethodNames.add(StringCipherKt.decryptToString(new byte[]{}, 213));
    }

    /**
     * The JVM creates INSTANCE the first time Holder is used, so creation is lazy and happens once
     * per class loader without explicit locking.
     */
    public static class Holder {
        private final static InitManager INSTANCE = new InitManager();

        public static InitManager getInstance() {
            return INSTANCE;
        }

    }

    public static InitManager getInstance() {
        return Holder.getInstance();
    }


    private InitManager() {
        hostnameVerifier = new CertificateHostnameVerifier(false);
        configMap = new HashMap<String, String>();
        eventTracker = new SdkInitQueue();
        clientLoader = new ActivityTracker();
    }

    public ISdkClient getProxyClient() {
        if (null == proxyClient) {
            proxyClient = createProxyClient();
        }
        return proxyClient;
    }

    public ClassLoader getClientClassLoader() {
        // Before any client is loaded, this falls back to the loader that loaded InitManager
        // itself.
        return null == client ? InitManager.class.getClassLoader() : client.getClass().getClassLoader();
    }

    private ISdkClient createProxyClient() {

        // Every path through this handler returns null. The work is done by queuing a
        // MethodInvoker holding the method and its arguments.
        InvocationHandler invocationHandler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // For blocked names, DoubleCallInterceptor is asked about the method's full
                // generic signature. When it returns true, the call is logged as an error and
                // dropped without being queued.
                if (InitManager.getBlockedMethodNames().contains(method.getName())) {
                    boolean interupted = DoubleCallInterceptor.intercept(method.toGenericString());
                    if (interupted) {
                        String msg = StringCipherKt.decryptToString(new byte[]{}, 231) + method.toGenericString();
                        LOG.e(StringDecoder.decode(new byte[]{}, 25), msg);
                        return null;
                    }
                }
                String info = StringDecoder.decode(new byte[]{}, 52) + method.toGenericString() + StringCipherKt.decryptToString(new byte[]{}, 242) + Helpers.isDynamicEnv();
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 61), info);
                String methodName = method.getName();
                // When the method name equals one fixed name, the session config is refreshed with
                // true and the manager's current app type.
                if (TextUtils.equals(StringCipherKt.decryptToString(new byte[]{}, 242), methodName)) {
                    SessionConfig.getInstance().update(true, InitManager.getAppType(InitManager.this));
                }
                // Names in the ignored set, which include every blocked name, first call
                // MiitIds.getDeviceAvalidIds with the application context. That context is still
                // null if init has not run.
                if (InitManager.getIgnoredMethodNames().contains(method.getName())) {
                    MiitIds.getDeviceAvalidIds(getContext(InitManager.this));
                }
                // The call is queued even when no client is loaded yet; the warning below only
                // reports that case.
                MethodInvoker invoker = new MethodInvoker(method, args);
                InitManager.getEventTracker(InitManager.this).enqueue(invoker);
                if (null == getClient(InitManager.this)) {
                    String msg = StringCipherKt.decryptToString(new byte[]{}, 77) + method.toGenericString();
                    LOG.w(StringDecoder.decode(new byte[]{}, 107), msg);
                }
                return null;
            }
        };
        // The proxy is defined in InitManager's class loader and implements only ISdkClient.
        return (ISdkClient) Proxy.newProxyInstance(InitManager.class.getClassLoader(), new Class[]{ISdkClient.class}, invocationHandler);
    }

    public static Map getConfigMap(InitManager initManager) {
        return initManager.configMap;
    }

    public static Set getIgnoredMethodNames() {
        return ignoredMethodNames;
    }

    public static Set getBlockedMethodNames() {
        return blockedMethodNames;
    }

    public static int getAppType(InitManager initManager) {
        return initManager.appType;
    }

    public static SdkInitQueue getEventTracker(InitManager initManager) {
        return initManager.eventTracker;
    }

    public static Context getContext(InitManager initManager) {
        return initManager.appContext;
    }

    public static ISdkClient getClient(InitManager initManager) {
        return initManager.client;
    }

    public static SdkInitCallback getInitCallback(InitManager initManager) {
        return initManager.initCallback;
    }

    public static ISdkClient setClient(InitManager initManager, ISdkClient client) {
        initManager.client = client;
        return client;
    }

    public static ISdkClient setSdkClient(InitManager initManager, ISdkClient client) {
        initManager.sdkClient = client;
        return client;
    }

    public static HostnameVerifier getHostnameVerifier(InitManager initManager) {
        return initManager.hostnameVerifier;
    }

    private void setupHostnameVerifier(Context context) {

        try {
            // Cached values gate the verifier. A matching cached flag returns early, and the app's
            // package name must appear in a cached whitelist string. In either of those cases the
            // default verifier is left as it was.
            String closeSsl = SyncManager.getInstance().getCacheValue(StringDecoder.decode(new byte[]{}, 176), StringCipherKt.decryptToString(new byte[]{}, 35));
            if (TextUtils.equals(closeSsl, StringCipherKt.decryptToString(new byte[]{}, 84))) {
                return;
            }
            String ssl_whitelist;
            ssl_whitelist = SyncManager.getInstance().getCacheValue(StringCipherKt.decryptToString(new byte[]{}, 191), "");
            // contains is a substring test, so a package name that appears inside a longer entry
            // also passes.
            if (!ssl_whitelist.contains(context.getPackageName()))
                return;
            final String hosts = SyncManager.getInstance().getCacheValue(StringCipherKt.decryptToString(new byte[]{79, 70, 99, 107, 85, 66, 74, 43, 72, 51, 119, 88, 87, 122, 74, 66, 78, 81, 61, 61, 10}, 80), "");
            // This replaces the default for every HttpsURLConnection in the process that does not
            // set its own verifier, not only for this SDK's connections.
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String host, SSLSession session) {
                    // Hosts contained in the cached list are rejected outright
                    if (!TextUtils.isEmpty(hosts) && hosts.contains(host)) {
                        LOG.e(StringCipherKt.decryptToString(new byte[]{}, 167), StringCipherKt.decryptToString(new byte[]{}, 203));
                        return false;
                    }
                    // Hosts not in the cached list go to the CertificateHostnameVerifier built in
                    // the constructor, and any exception it throws counts as a failed check.
                    try {
                        return InitManager.getHostnameVerifier(InitManager.this).verify(host, session);
                    } catch (Exception ex) {
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            // A failure anywhere in this setup is logged and swallowed, so init carries on with
            // whatever verifier is in place.
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 223), e);
        }

    }

    public void init(final Context context, String appkey, VivoConfigInfo config) {

        // The SyncManager cache is initialized early because setupHostnameVerifier reads from it
        // further down.
        SdkStartup.verifyClientInterfaces();
        SyncManager.getInstance().init(context);

        StabilityRecorder.StabilityRecord record = new StabilityRecorder.StabilityRecord();
        long stamp = System.currentTimeMillis();
        // Keeping the application context rather than the given one means the singleton does not
        // hold on to an Activity.
        appContext = context.getApplicationContext();
        StabilityReporter.getInstance().start(context);
        if (null != clientLoader) {
            clientLoader.register(context);
        }
        // The config goes into the shared configMap, which startInit later hands to the queue
        // together with entries added by putConfig.
        config.appendToMap(configMap);
        appType = config.getAppType();
        SessionConfig.getInstance().update(config.isPassPrivacy(), config.getAppType());
        // Building the proxy here means calls that arrive before the client loads already have a
        // queue to go to.
        getProxyClient();
        setupHostnameVerifier(context);
        ClientCreator creator = new ClientCreator();
        ClientLoadListener listener = new ClientLoadListener(this, creator, record, stamp, context, appkey, config);
        // The listener carries the record and the stamp, so the load time is completed in its
        // callback rather than here.
        creator.requestClient(context, listener, config.getAppType());
        // totalMillis covers only the span until requestClient returns. A client that arrives
        // later through the listener is not included.
        record.totalMillis = System.currentTimeMillis() - stamp;
    }

    public void setInitCallback(SdkInitCallback callback) {
        this.initCallback = callback;
    }

    public void putConfig(String key, String value) {
        configMap.put(key, value);
    }

    /**
     * The config is merged into the map again here. The queue gets sdkClient, the map, an internal
     * callback that only logs, and the config's own init callback.
     */
    public void startInit(Context context, String appkey, VivoConfigInfo config) {
        config.appendToMap(configMap);
        SdkInitCallback innerInitCallback = new SdkInitCallback() {
            @Override
            public void onInitFinished() {
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 172));
            }
        };
        eventTracker.init(sdkClient, context, appkey, configMap, innerInitCallback, config.getInitCallback());
    }

    public void reportEvent(Context context, String eventFunction, String errMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 40));
        params.put(StringDecoder.decode(new byte[]{}, 170), eventFunction);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 135), errMsg);
        // This entry takes one of two fixed values, depending on whether eventFunction equals one
        // particular name.
        params.put(StringCipherKt.decryptToString(new byte[]{}, 185), TextUtils.equals(StringDecoder.decode(new byte[]{}, 166), eventFunction) ? StringDecoder.decode(new byte[]{}, 122) : StringDecoder.decode(new byte[]{}, 108));
        StatReporter.reportMap(params, context);
    }

    /**
     * The tracked activities can be collected only once. The tracker is unregistered and dropped,
     * so later calls get an empty array and a later init skips registration.
     */
    public SparseArray<ActivityInfo> collectActivityInfos(Context context) {
        if (null == clientLoader) {
            return new SparseArray<>();
        }
        clientLoader.unregister(context);
        SparseArray<ActivityInfo> array = clientLoader.getActivities();
        clientLoader = null;
        return array;
    }

}
