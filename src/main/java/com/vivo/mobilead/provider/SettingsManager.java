/*
 * Serves a few string values from a content provider through a single manager whose fetch methods
 * block the caller while a background handler thread runs the query. A caller posts a request
 * under the shared lock and waits up to two seconds; the handler queries ProviderClient, stores
 * the result in a static field and notifies the lock. Cached values return without a query,
 * content observers repost requests when the source changes, and lookups bump hit or miss counters
 * that a scheduled task reports through the provider every ten minutes and then zeroes.
 * getInstance must run first, since it sets the context and creates the handler that postMessage
 * uses.
 */
package com.vivo.mobilead.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * Fetches values through {@link ProviderClient} on a background handler thread, caches them,
 * counts hits and misses and reports those counts periodically.
 */
public class SettingsManager {
    /**
     * Last values stored by the handler thread; fetch methods read them after their wait, so a
     * timed-out request returns whatever was stored before, possibly null.
     */
    private static String primaryValue, secondaryValue, tertiaryValue, quaternaryValue;
    private static ProviderClient provider;
    private static Context appContext;
    private static SettingsObserver primaryObserver;
    private static SettingsObserver secondaryObserver;
    private static SettingsObserver packageObserver;
    /**
     * Created once under the class lock in getInstance; registerObserver hands it to each observer
     * it creates.
     */
    private static volatile SettingsManager instance;
    private static HandlerThread handlerThread;
    private static Handler handler;
    /**
     * Modes 0, 1 and 2 count caller lookups, modes 8, 9 and 10 count handler results; all twelve
     * counters are zeroed after each scheduled report.
     */
    private static int primaryHitCount, primaryMissCount, secondaryHitCount, secondaryMissCount, tertiaryHitCount;
    private static int tertiaryMissCount, reportHitCount, reportMissCount, batchHitCount, batchMissCount, syncHitCount;
    private static int syncMissCount;
    /**
     * Monitor shared by sendAndAwait, which waits on it, and the handler thread, which notifies it
     * after each request.
     */
    private static Object lock = new Object();
    /**
     * Once true it stays true; while false, isAvailable repeats the reflected check on every call.
     */
    private static boolean available;

    /**
     * Runs only inside getInstance after appContext is set, since ProviderClient and the version
     * lookup both use it.
     */
    private SettingsManager() {
        initHandler();
        provider = new ProviderClient(appContext);
        getVersionCode(appContext);
    }

    public static int getPrimaryHitCount() { return primaryHitCount; }
    public static int getPrimaryMissCount() { return primaryMissCount; }
    public static int getSyncMissCount() { return syncMissCount; }
    public static int getReportMissCount() { return reportMissCount; }
    public static ProviderClient getProvider() { return provider; }
    public static String getPrimaryValue() { return primaryValue; }
    public static String getSecondaryValue() { return secondaryValue; }
    public static String getTertiaryValue() { return tertiaryValue; }
    public static int getReportHitCount() { return reportHitCount; }
    public static Object getLock() { return lock; }
    public static int getBatchMissCount() { return batchMissCount; }
    public static int getSecondaryHitCount() { return secondaryHitCount; }
    public static int getSecondaryMissCount() { return secondaryMissCount; }
    public static int getBatchHitCount() { return batchHitCount; }
    public static int getTertiaryHitCount() { return tertiaryHitCount; }
    public static int getTertiaryMissCount() { return tertiaryMissCount; }
    public static int getSyncHitCount() { return syncHitCount; }

    // Available when either of two reflected lookups returns its expected value.
    private static void checkAvailability() {
        // reflectStringCall returns its second argument when the reflected call throws, so a
        // failure compares that fallback against the expected value.
        String platform = reflectStringCall(StringCipherKt.decryptToString(new byte[]{}, 15), StringCipherKt.decryptToString(new byte[]{}, 245));
        boolean matches = StringDecoder.decode(new byte[]{}, 152).equals(platform);
        if (!matches) {
            // Tried only when the first result did not match; its outcome alone then decides
            // availability.
            platform = reflectStringCall(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 32));
            matches = StringCipherKt.decryptToString(new byte[]{}, 132).equals(platform);
        }
        available = matches;
    }

    private static void initHandler() {
        // One looper thread handles every request, so queries run off the caller's thread, one at
        // a time, in posting order.
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 55));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                // Only what 11, as set by postMessage, is a fetch request; any other message is
                // logged below and otherwise ignored.
                if (msg.what == 11) {
                    int mode = msg.getData().getInt(StringDecoder.decode(new byte[]{}, 121));
                    String key = msg.getData().getString(StringDecoder.decode(new byte[]{}, 3));
                    String value = null;
                    try {
                        // Modes posted without a key leave key null, and it is passed to the
                        // provider as is.
                        value = getProvider().queryString(mode, key);
                        switch (mode) {
                            case 0:
                                // Mode 0 stores the result even when null, which clears the cache
                                // so the next fetchPrimaryValue queries again; recordEvent(8)
                                // counts it as a report hit or miss.
                                setPrimaryValue(value);
                                recordEvent(8, getPrimaryValue());
                                break;
                            case 1:
                                // Modes 1 and 2 keep the previous value when the query yields
                                // null, so the recorded event reflects the stored value: a null
                                // reply after an earlier success still counts as a hit.
                                if (value != null) {
                                    setSecondaryValue(value);
                                } else {
                                    SettingsLogger.logError(StringCipherKt.decryptToString(new byte[]{}, 176), StringCipherKt.decryptToString(new byte[]{}, 101));
                                }
                                recordEvent(9, getSecondaryValue());
                                break;
                            case 2:
                                if (value != null) {
                                    setTertiaryValue(value);
                                } else {
                                    SettingsLogger.logError(StringCipherKt.decryptToString(new byte[]{}, 136), StringCipherKt.decryptToString(new byte[]{}, 130));
                                }
                                recordEvent(10, getTertiaryValue());
                                break;
                            case 4:
                                // Mode 4 always overwrites, even with null, and records no event.
                                setQuaternaryValue(value);
                                break;
                            case 3:
                                // Modes 3 and 5 have no field; a non-null value only passes
                                // through keepString or keepValue, which return it unchanged. Mode
                                // 6, which postMessage accepts with a key, matches no case and
                                // stores nothing.
                                if (value != null) {
                                    keepString(value);
                                } else {
                                    SettingsLogger.logError(StringDecoder.decode(new byte[]{}, 181), StringCipherKt.decryptToString(new byte[]{}, 111));
                                }
                                break;
                            case 5:
                                if (value != null) {
                                    keepValue(value);
                                } else {
                                    SettingsLogger.logError(StringCipherKt.decryptToString(new byte[]{}, 153), StringCipherKt.decryptToString(new byte[]{}, 99));
                                }
                                break;
                        }
                    } catch (Exception e) {
                        // A failing query is only logged; the notify below still runs, so the
                        // waiting caller is released at once rather than after the timeout.
                        String logMessage = StringCipherKt.decryptToString(new byte[]{}, 73) + e.toString();
                        SettingsLogger.logError(StringDecoder.decode(new byte[]{}, 61), logMessage);
                    }
                    // Wakes the caller waiting in sendAndAwait.
                    synchronized (getLock()) {
                        // notify wakes a single waiter, and requests posted by observers also
                        // reach here, so a waiting caller may be woken by a request other than its
                        // own.
                        getLock().notify();
                    }
                    return;
                }
                SettingsLogger.logError(StringDecoder.decode(new byte[]{}, 176), StringCipherKt.decryptToString(new byte[]{}, 119));
            }
        };
    }

    public static boolean isAvailable() {
        if (!available) {
            checkAvailability();
        }
        return available;
    }

    // Every 600 seconds, sends the collected counts and resets them.
    private void scheduleReport() {
        // A new single-thread executor per call; getInstance calls this once, right after
        // construction.
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        // Fixed delay: the first run comes 600 seconds after scheduling, each later one 600
        // seconds after the previous run ends.
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The report is skipped when the counters added here sum to zero, so idle periods
                // send nothing.
                if (getPrimaryHitCount() + getPrimaryMissCount() + getReportHitCount() + getBatchMissCount() + getSecondaryHitCount() + getSecondaryMissCount() + getBatchHitCount() + getBatchMissCount() + getTertiaryHitCount() + getTertiaryMissCount() + getSyncHitCount() + getSyncMissCount() > 0) {
                    ContentValues[] values = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    // Three strings, each pairing a lookup counter pair with its handler-event
                    // pair: primary with report, secondary with batch, tertiary with sync.
                    String reportPrimary = formatCountsFor(SettingsManager.this, getPrimaryHitCount(), getPrimaryMissCount(), getReportHitCount(), getReportMissCount());
                    contentValues.put(StringCipherKt.decryptToString(new byte[]{}, 216), reportPrimary);
                    String reportSecondary = formatCountsFor(SettingsManager.this, getSecondaryHitCount(), getSecondaryMissCount(), getBatchHitCount(), getBatchMissCount());
                    contentValues.put(StringDecoder.decode(new byte[]{}, 73), reportSecondary);
                    String reportTertiary = formatCountsFor(SettingsManager.this, getTertiaryHitCount(), getTertiaryMissCount(), getSyncHitCount(), getSyncMissCount());
                    contentValues.put(StringDecoder.decode(new byte[]{}, 45), reportTertiary);
                    values[0] = contentValues;
                    // Sent as a single ContentValues row through insertBatch with mode 7.
                    getProvider().insertBatch(7, StringCipherKt.decryptToString(new byte[]{}, 164), values);
                    // Each setter returns what it stored, so nesting passes 0 outward:
                    // setTertiaryMissCount(0) yields 0, which setTertiaryHitCount stores and
                    // returns, on up to setPrimaryHitCount; the next line zeroes the other six the
                    // same way.
                    setPrimaryHitCount(setPrimaryMissCount(setSecondaryHitCount(setSecondaryMissCount(setTertiaryHitCount(setTertiaryMissCount(0))))));
                    setReportHitCount(setReportMissCount(setBatchHitCount(setBatchMissCount(setSyncHitCount(setSyncMissCount(0))))));
                }
            }
        }, 600, 600, TimeUnit.SECONDS);
    }

    public String fetchPrimaryValue() {
        // A cached non-null value is returned without a query and counted as a primary hit.
        if (SettingsManager.primaryValue != null) {
            countEvent(0, SettingsManager.primaryValue);
            return SettingsManager.primaryValue;
        }
        // Blocks up to two seconds while the handler queries and stores the result in
        // primaryValue.
        sendAndAwait(0, null);
        // This unsynchronized check skips the class lock once registered; registerObserver checks
        // again under it.
        if (primaryObserver == null) {
            registerObserver(appContext, 0, null);
        }
        // Counted after the wait: a null here, from a timeout or an empty reply, is a primary
        // miss, on top of the report event the handler recorded.
        countEvent(0, SettingsManager.primaryValue);
        return SettingsManager.primaryValue;
    }

    public String fetchQuaternaryValue() {
        // No cache check and no counting: every call queries, and after a timeout the result is
        // whatever an earlier request stored.
        sendAndAwait(4, null);
        return quaternaryValue;
    }

    public String fetchSecondaryValue() {
        if (SettingsManager.secondaryValue != null) {
            countEvent(1, SettingsManager.secondaryValue);
            return SettingsManager.secondaryValue;
        }
        // The key reaches the handler because postMessage puts a key in the bundle for mode 1.
        sendAndAwait(1, StringCipherKt.decryptToString(new byte[]{}, 129));
        if (secondaryObserver == null) {
            registerObserver(appContext, 1, StringDecoder.decode(new byte[]{}, 94));
        }
        countEvent(1, SettingsManager.secondaryValue);
        return SettingsManager.secondaryValue;
    }

    /**
     * Setters return their argument so the report task can chain them and zero several counters in
     * one expression.
     */
    public static int setPrimaryHitCount(int value) {
        primaryHitCount = value;
        return value;
    }

    public static int setSyncMissCount(int value) {
        syncMissCount = value;
        return value;
    }

    public static int setPrimaryMissCount(int value) {
        primaryMissCount = value;
        return value;
    }

    public static int setReportMissCount(int value) {
        reportMissCount = value;
        return value;
    }

    public static String setQuaternaryValue(String value) {
        quaternaryValue = value;
        return value;
    }

    public static int setBatchMissCount(int value) {
        batchMissCount = value;
        return value;
    }

    public static int setSecondaryHitCount(int value) {
        secondaryHitCount = value;
        return value;
    }

    public static int setSecondaryMissCount(int value) {
        secondaryMissCount = value;
        return value;
    }

    public static int setBatchHitCount(int value) {
        batchHitCount = value;
        return value;
    }

    public static int setTertiaryHitCount(int value) {
        tertiaryHitCount = value;
        return value;
    }

    /**
     * Static entry forwarding to the private formatter of the given instance, as scheduleReport
     * does with SettingsManager.this.
     */
    public static String formatCountsFor(SettingsManager settingsManager, int hitCount, int missCount, int eventHitCount, int eventMissCount) {
        return settingsManager.formatCounts(hitCount, missCount, eventHitCount, eventMissCount);
    }

    public static int setTertiaryMissCount(int value) {
        tertiaryMissCount = value;
        return value;
    }

    public static String setSecondaryValue(String value) {
        secondaryValue = value;
        return value;
    }

    public static int setSyncHitCount(int value) {
        syncHitCount = value;
        return value;
    }

    public static String setPrimaryValue(String value) {
        primaryValue = value;
        return value;
    }

    public static String setTertiaryValue(String value) {
        tertiaryValue = value;
        return value;
    }

    public static int setReportHitCount(int value) {
        reportHitCount = value;
        return value;
    }

    /**
     * Increments the hit counter of the mode's pair for a non-null value and the miss counter for
     * null; modes 0 to 2 come from fetch methods, 8 to 10 from the handler via recordEvent, and
     * any other mode changes nothing. For example, countEvent(9, null) increments batchMissCount.
     */
    private static void countEvent(int mode, String value) {
        switch (mode) {
            case 0:
                if (value == null) {
                    primaryMissCount++;
                    return;
                } else {
                    primaryHitCount++;
                    return;
                }
            case 1:
                if (value == null) {
                    secondaryMissCount++;
                    return;
                } else {
                    secondaryHitCount++;
                    return;
                }
            case 2:
                if (value == null) {
                    tertiaryMissCount++;
                    return;
                } else {
                    tertiaryHitCount++;
                    return;
                }
            default:
                switch (mode) {
                    case 8:
                        if (value == null) {
                            reportMissCount++;
                            return;
                        } else {
                            reportHitCount++;
                            return;
                        }
                    case 9:
                        if (value == null) {
                            batchMissCount++;
                            return;
                        } else {
                            batchHitCount++;
                            return;
                        }
                    case 10:
                        if (value == null) {
                            syncMissCount++;
                            return;
                        } else {
                            syncHitCount++;
                            return;
                        }
                    default:
                        return;
                }
        }
    }

    /**
     * Returns null, creating nothing, while the availability check fails; otherwise behaves as
     * getInstance.
     */
    public static SettingsManager getInstanceIfAvailable(Context context) {
        if (!isAvailable()) {
            return null;
        }
        return getInstance(context);
    }

    public static SettingsManager getInstance(Context context) {
        // The first non-null context fixes appContext, preferring its application context and
        // falling back to the context itself when that is null; later context arguments are
        // ignored.
        if (appContext == null) {
            if (context == null) {
                return null;
            }
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            appContext = applicationContext;
        }
        // Double-checked creation: instance is volatile, so a thread seeing it non-null sees the
        // constructed object, and the class lock makes construction and scheduling happen once.
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                    instance.scheduleReport();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the versionCode of the package named by a StringDecoder constant, or 0 when that
     * package is not installed.
     */
    private static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(StringDecoder.decode(new byte[]{}, 237), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Public entry the handler uses to record modes 8 to 10.
     */
    public static void recordEvent(int mode, String value) {
        countEvent(mode, value);
    }

    /**
     * Appends hit, miss, event hit and event miss in that order with a fixed separator string
     * between each pair: counts 3, 1, 2 and 0 give 3, separator, 1, separator, 2, separator, 0.
     */
    private String formatCounts(int hitCount, int missCount, int eventHitCount, int eventMissCount) {
        StringBuffer sb = new StringBuffer();
        sb.append(hitCount).append(StringDecoder.decode(new byte[]{}, 37)).append(missCount).append(StringCipherKt.decryptToString(new byte[]{}, 160)).append(eventHitCount).append(StringCipherKt.decryptToString(new byte[]{}, 216)).append(eventMissCount);
        return sb.toString();
    }

    /**
     * Posts and returns at once; sendAndAwait calls it under the lock, while observers call it
     * without waiting. handler is set by the constructor, so an instance must exist first.
     */
    public void postMessage(int mode, String key) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        Bundle data = new Bundle();
        data.putInt(StringCipherKt.decryptToString(new byte[]{}, 126), mode);
        // Only modes 1, 2 and 6 carry a key; for the rest the handler reads null.
        if (mode == 1 || mode == 2 || mode == 6) {
            data.putString(StringCipherKt.decryptToString(new byte[]{}, 183), key);
        }
        msg.setData(data);
        handler.sendMessage(msg);
    }

    // Calls a static (String, String) method found by reflection; returns the fallback on any failure.
    private static String reflectStringCall(String arg, String fallback) {
        Throwable failure;
        try {
            Class<?> config = Class.forName(StringDecoder.decode(new byte[]{}, 113));
            // The reflected method gets arg and a fixed constant, not fallback. The Class object
            // is passed as target, which invoke ignores for a static method; a non-static one
            // makes invoke throw, and the fallback is returned.
            return (String) config.getMethod(StringCipherKt.decryptToString(new byte[]{}, 52), String.class, String.class).invoke(config, arg, StringCipherKt.decryptToString(new byte[]{}, 39));
        } catch (Throwable th) {
            failure = th;
        }
        // Logging has its own try so a failure while logging cannot stop the fallback from being
        // returned.
        try {
            SettingsLogger.logError(StringCipherKt.decryptToString(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 244) + failure.getMessage());
        } catch (Throwable ignored) {
        }
        return fallback;
    }

    /**
     * Static synchronized locks the class, the monitor getInstance also uses, so each observer is
     * created and registered at most once even when fetch methods race.
     */
    private static synchronized void registerObserver(Context context, int mode, String key) {
        switch (mode) {
            case 0:
                if (primaryObserver == null) {
                    // Observers receive instance, which is already set when fetch methods call
                    // this, so they have a manager to post to.
                    primaryObserver = new SettingsObserver(instance, 0, null);
                    // notifyForDescendants is true, so changes under any child URI of this one
                    // also trigger the observer.
                    context.getContentResolver().registerContentObserver(Uri.parse(StringCipherKt.decryptToString(new byte[]{}, 125)), true, primaryObserver);
                    return;
                }
                return;
            case 1:
                if (secondaryObserver == null) {
                    secondaryObserver = new SettingsObserver(instance, 1, key);
                    // The key is appended to the base URI, and with descendants off only that
                    // exact URI notifies.
                    context.getContentResolver().registerContentObserver(Uri.parse(StringCipherKt.decryptToString(new byte[]{}, 242) + key), false, secondaryObserver);
                    return;
                }
                return;
            default:
                return;
            case 2:
                if (packageObserver == null) {
                    packageObserver = new SettingsObserver(instance, 2, key);
                    // Mode 2 watches a URI ending with this app's package name; other modes
                    // register nothing.
                    context.getContentResolver().registerContentObserver(Uri.parse(StringCipherKt.decryptToString(new byte[]{}, 39) + context.getPackageName()), false, packageObserver);
                    return;
                }
                return;
        }
    }

    // Posts a request to the handler thread and waits up to two seconds for its answer.
    private void sendAndAwait(int mode, String key) {
        // The lock is held while posting, and the handler must take it before notify, so the reply
        // cannot arrive before wait starts and be missed; wait releases the lock while blocked.
        synchronized (lock) {
            postMessage(mode, key);
            long start = SystemClock.uptimeMillis();
            long timeout = 2000L;
            try {
                // A single wait with no loop: it ends on any notify, on the two-second timeout, on
                // interrupt or spuriously, and the caller then reads the result field as it
                // stands.
                lock.wait(timeout);
            } catch (InterruptedException e) {
                // The interrupt is logged and not rethrown, leaving the thread's interrupt status
                // cleared.
                SettingsLogger.logError(StringCipherKt.decryptToString(new byte[]{}, 188), StringCipherKt.decryptToString(new byte[]{}, 219));
            }
            // Elapsed uptime tells a timeout from a wake-up: reaching 2000 ms logs an info line,
            // but the caller continues either way.
            long elapsed = SystemClock.uptimeMillis() - start;
            if (elapsed >= timeout) {
                SettingsLogger.logInfo(StringDecoder.decode(new byte[]{}, 237), StringCipherKt.decryptToString(new byte[]{}, 255));
            }
        }
    }

    public static String keepString(String value) {
        return value;
    }

    public static String keepValue(String value) {
        return value;
    }
}
