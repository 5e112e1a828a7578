// Stand-in for the sign-in/billing SDK's thread helper: main-thread handler and a worker pool.
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadUtils {
    public static final ThreadFactory sThreadFactory = Executors.defaultThreadFactory();
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(sThreadFactory);
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task) {
        UI.post(task);
    }

    public static void runOnUiThread(long delayMillis, Runnable task) {
        UI.postDelayed(task, delayMillis);
    }

    public static void removeFromUiThread(Runnable task) {
        UI.removeCallbacks(task);
    }

    public static void runOnWorkerThread(Runnable task) {
        WORKER.execute(task);
    }
}
