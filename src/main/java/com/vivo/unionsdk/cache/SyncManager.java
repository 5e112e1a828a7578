/*
 * Keeps a cached key/value configuration up to date and tells waiting callers when it may be read.
 * init must run before any other call, because it creates the store, the callback list and a
 * main-thread handler. requestSync registers a callback and decides, from a stored package list
 * and the last sync time, whether the cache is current; if not, fetchRemote loads the
 * configuration through DataLoader with ConfigParser, merges it into the store and records the
 * sync time. Each path through requestSync reaches notifyCallbacks, which runs and then clears the
 * pending callbacks on the main thread.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.core.AccountCookieManager;
import com.vivo.unionsdk.request.DataLoadListener;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class SyncManager {

    public interface SyncCallback {
        void onSynced();
    }


    /**
     * Used to turn the stored interval, given in minutes, into milliseconds.
     */
    private static long msPerMinute = 1000 * 60;
    /**
     * Used when no interval is stored: 60 minutes, which is 3,600,000 ms.
     */
    private static long defaultIntervalMinutes = 60;

    private boolean syncing;

    private CacheStore cacheStore;

    private Context context;

    private Handler handler;

    /**
     * Vector's synchronized add and clear let callers register callbacks from any thread while the
     * list is drained on the main thread.
     */
    private List<SyncCallback> callbacks;

    public static SyncManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and the JVM's
     * class initialization makes that thread-safe.
     */
    public static class InstanceHolder {
        private final static SyncManager INSTANCE = new SyncManager();

        public static SyncManager getInstance() {
            return INSTANCE;
        }
    }


    private SyncManager() {

    }

    public void init(Context context) {
        // Keeping the application context stops the singleton from holding an Activity for its
        // whole lifetime.
        this.context = context.getApplicationContext();
        this.cacheStore = new CacheStore(this.context);
        this.callbacks = new Vector<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reads from the store created in init; calling this before init throws NullPointerException.
     */
    public String getCacheValue(String key, String dft) {
        return this.cacheStore.getValue(key, dft);
    }

    /**
     * 请求更新数据
     */
    public void requestSync(String packageName, SyncCallback callback) {
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 229) + packageName);
        if (callback != null) {
            callbacks.add(callback);
        }
        boolean changed = false;
        // The stored list is matched by substring, and an empty or null packageName never counts
        // as contained.
        String knowList = cacheStore.getValue(StringDecoder.decode(new byte[]{}, 69), "");
        boolean contains = !TextUtils.isEmpty(packageName) && knowList.contains(packageName);
        if (contains) {
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 153));
            changed = true;
        }
        long lastSyncTime = PackageStore.getInstance(context).getLastSyncTime();
        try {
            // The interval in minutes comes from the cache and defaults to 60; a non-numeric value
            // throws, is caught below, and leaves the decision to the package check alone.
            int minutes = Integer.parseInt(cacheStore.getValue(StringDecoder.decode(new byte[]{}, 207), String.valueOf(defaultIntervalMinutes)));
            long interval = msPerMinute * minutes;
            LOG.i(StringDecoder.decode(new byte[]{}, 97), StringCipherKt.decryptToString(new byte[]{}, 130) + interval);
            LOG.i(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 85) + lastSyncTime);
            LOG.i(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 115) + System.currentTimeMillis());
            // Example: after a sync at time T with the default interval, the cache counts as fresh
            // until T + 3,600,000 ms. With lastSyncTime 0 (never synced) the sum is far below the
            // current time, so a fetch follows.
            if (lastSyncTime + interval > System.currentTimeMillis()) {
                changed = true;
            }
        } catch (Exception e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 68) + e);
        }
        // 缓存列表已包含该包名或未到同步间隔时，直接通知回调
        if (changed) {
            // Returning here skips the network request entirely.
            notifyCallbacks();
            return;
        }
        // Once any sync has happened, waiting callers are released at once with the cached values.
        // The fetch below still runs, and its result notifies whatever callbacks are registered by
        // the time it finishes.
        if (lastSyncTime != 0L) {
            notifyCallbacks();
        }
        fetchRemote(packageName);
    }



    private void notifyCallbacks() {
        // Posting to the main looper runs the callbacks on the UI thread; clearing afterwards
        // makes each registration fire once.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SyncCallback callback : callbacks) {
                    callback.onSynced();
                }
                callbacks.clear();
            }
        });
    }

    /**
     * 从服务器获取配置项
     */
    private void fetchRemote(String packageName) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 44), StringCipherKt.decryptToString(new byte[]{}, 196));
        params.put(StringCipherKt.decryptToString(new byte[]{}, 90), packageName);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 93), StringCipherKt.decryptToString(new byte[]{}, 52));
        // On API level 29 and above, an extra stored value is sent, read through a new CacheStore
        // on the same context.
        if (Build.VERSION.SDK_INT >= 29) {
            CacheStore cacheStore = new CacheStore(context);
            String value = cacheStore.getValue(StringCipherKt.decryptToString(new byte[]{}, 54), "");
            params.put(StringCipherKt.decryptToString(new byte[]{}, 224), value);
        }
        // The last account from the cookie manager is sent along with the request.
        String cookie = AccountCookieManager.getInstance(context).getLastAccount();
        params.put(StringDecoder.decode(new byte[]{}, 137), cookie);
        DataLoader.load(ApiUrls.SYNC_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                // On failure, waiting callers are still released, so they go on with the cached
                // values.
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 81) + error.toString());
                notifyCallbacks();
                syncing = false;
            }

            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                Map<String, String> data = (Map<String, String>) dataResult.getData();
                if (data != null) {
                    // New entries are merged into the store; null data leaves it unchanged.
                    cacheStore.putAll(data);
                }
                notifyCallbacks();
                // Only a successful load advances the sync time, so after a failure the next
                // request tries the server again.
                PackageStore.getInstance(context).setLastSyncTime(System.currentTimeMillis());
                syncing = false;
            }
        }, new ConfigParser(context));
    }


}
