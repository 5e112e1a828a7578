/*
 * Keeps one shared login coordinator that stores the application context, package name and app
 * type from the first init call. It registers lifecycle callbacks on the Application to track
 * which filtered activity classes are resumed and which activity was resumed last. Login outcomes
 * enter through notifyLoginResult, which stores a success flag in default shared preferences and
 * removes the account entry from AccountStore. It then calls every account callback, which are
 * keyed by activity class name and dropped when an activity of that class is destroyed, and sends
 * login or cancel outcomes to StatReporter through reportLogin. init must run first, because the
 * preference write, reporting and lifecycle tracking all rely on the stored context.
 */
package com.vivo.unionsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.unionsdk.AccountStore;
import com.vivo.unionsdk.ActivityFilter;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class LoginManager {
    private static LoginManager instance;
    private Context context;
    private Activity activity;
    private CacheItem loginInfo;
    private int appType;
    private String packageName;
    private HashMap<String, VivoAccountCallback> callbacks;

    /**
     * 跟踪Activity
     */
    private HashMap<String, Boolean> activityStates = new HashMap<>();
    private boolean loginActive;

    public LoginManager() {
        activity = null;
    }

    public CacheItem getLoginInfo() {
        return loginInfo;
    }

    /**
     * Creates the single instance lazily; synchronized so concurrent first calls receive the same
     * object.
     */
    public synchronized static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Only the first call takes effect; later calls just log a warning and keep the original
     * context, package name and app type. The application context must be an Application, because
     * it is cast to one for lifecycle registration.
     */
    public void init(Context context, VivoConfigInfo configInfo) {
        if (null == this.context) {
            this.context = context.getApplicationContext();
            packageName = this.context.getPackageName();
            appType = configInfo.getAppType();
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 220),
                    StringDecoder.decode(new byte[]{}, 81) + packageName
                            + StringDecoder.decode(new byte[]{}, 122) + appType);
            registerLifecycle((Application) this.context);
        } else {
            LOG.w(StringCipherKt.decryptToString(new byte[]{}, 74), StringCipherKt.decryptToString(new byte[]{}, 143));
        }

    }

    /**
     * True while at least one tracked class is resumed and not yet paused; an empty map gives
     * false.
     */
    public boolean hasActiveActivity() {
        return activityStates.containsValue(Boolean.TRUE);
    }

    /**
     * Keyed by canonical class name, so registering from a second instance of the same class
     * replaces the earlier callback; a null activity is ignored, and a null callback is stored but
     * skipped during notification.
     */
    public void registerCallback(Activity activity, VivoAccountCallback cb) {
        if (null == activity) {
            return;
        }
        if (null == callbacks) {
            callbacks = new HashMap<String, VivoAccountCallback>();
        }
        callbacks.put(activity.getClass().getCanonicalName(), cb);
    }

    /**
     * result 0 with non-null info means login; result 2 means logout and passes retCode through;
     * every other case, including 0 with null info, is treated as a cancel. For example, result 0
     * with null info stores false and calls onVivoAccountLoginCancel.
     */
    public void notifyLoginResult(int result, CacheItem info, int retCode) {

        if (null != context) {
            // commit writes synchronously, so the flag is on disk before any callback runs.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(StringCipherKt.decryptToString(new byte[]{}, 224), (result == 0) && (null != info)).commit();
        }

        // The account entry is removed for any result, as long as info is present.
        if (null != info) {
            AccountStore.getInstance(context).remove(info.getKey());
        }

        if (null != callbacks) {
            for (Map.Entry<String, VivoAccountCallback> next : callbacks.entrySet()) {
                VivoAccountCallback callback = next.getValue();
                if (null == callback) {
                    continue;
                }
                if (next.getKey() != null && next.getKey() instanceof String) {
                    LOG.d(StringCipherKt.decryptToString(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 213) + next.getKey());
                }

                LOG.d(StringDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 218) + callback.toString());
                // Reporting happens inside the loop, so three registered callbacks give three
                // reports for one login; logout sends no report.
                if (result == 0 && null != info) {
                    callback.onVivoAccountLogin(info.getPosId(), info.getCacheKey(), info.getDisplayName());
                    reportLogin(result, info.getKey(), info.getCacheKey());
                } else if (result == 2) {
                    callback.onVivoAccountLogout(retCode);
                } else {
                    callback.onVivoAccountLoginCancel();
                    reportLogin(result, null, null);
                }
            }
        }
    }

    /**
     * Maps result to the state parameter: one value for 0, null for 2, and another value
     * otherwise; account id and token are null for cancels.
     */
    private void reportLogin(int result, String accountId, String authToken) {
        String state;
        if (result == 0) {
            state = StringDecoder.decode(new byte[]{}, 69);
        } else if (result == 2) {
            state = null;
        } else {
            state = StringDecoder.decode(new byte[]{}, 115);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 150), StringCipherKt.decryptToString(new byte[]{}, 232));
        params.put(StringDecoder.decode(new byte[]{}, 71), state);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 9), StringCipherKt.decryptToString(new byte[]{}, 167));
        StatReporter.reportMap(params, context, appType, packageName, accountId, authToken);
    }

    /**
     * Sends one of two fixed values, depending on whether the argument is null or empty.
     */
    public void reportState(String isAccountResume) {
        StatReporter.reportParams(context, StringCipherKt.decryptToString(new byte[]{}, 189), new String[]{TextUtils.isEmpty(isAccountResume) ?
                StringCipherKt.decryptToString(new byte[]{}, 119) : StringCipherKt.decryptToString(new byte[]{}, 58)});
    }

    private void registerLifecycle(Application app) {
        app.registerActivityLifecycleCallbacks(new LifeCycle());
    }

    public void openWebUrl(Activity context, String url, int source) {
        // Anything URLUtil does not treat as an http or https URL returns without launching.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }

        HashMap<String, String> extra = new HashMap<>();
        extra.put(StringDecoder.decode(new byte[]{}, 207), String.valueOf(1001));
        extra.put(StringCipherKt.decryptToString(new byte[]{}, 2), url);
        extra.put(StringCipherKt.decryptToString(new byte[]{}, 184), String.valueOf(source));

        // The last resumed accepted activity is preferred over the caller as the launch context,
        // but the package name still comes from the caller.
        Activity ctxActivity = (null == activity) ? context : activity;
        JumpUtils.jumpToClientActivity(ctxActivity, StringDecoder.decode(new byte[]{}, 172), context.getPackageName(), extra);
    }

    public void setLoginInfo(CacheItem loginInfo) {
        this.loginInfo = loginInfo;
    }

    private class LifeCycle implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            loginActive = false;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            loginActive = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only classes accepted by ActivityFilter become the current activity or are marked
            // resumed.
            if (ActivityFilter.accept(activity.getClass().getCanonicalName())) {
                LoginManager.this.activity = activity;
                loginActive = true;
                activityStates.put(activity.getClass().getCanonicalName(), true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            loginActive = false;
            // Pausing marks any class false, even one never accepted, which adds it to the map
            // with a value that hasActiveActivity ignores.
            activityStates.put(activity.getClass().getCanonicalName(), false);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            loginActive = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            loginActive = false;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            loginActive = false;
            // The reference is cleared only when the same instance is destroyed, so a newer
            // resumed activity stays current.
            if (LoginManager.this.activity == activity) {
                LoginManager.this.activity = null;
            }
            if (null != callbacks) {
                // Removal is by class name, so the callback is dropped even if another instance of
                // the same class is still alive.
                callbacks.remove(activity.getClass().getCanonicalName());
            }
        }
    }
}
