// Stand-in for the ad SDK's thread helper: runs tasks on the main thread or on worker threads, as named.
package com.vivo.mobilead.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static Handler mainHandler;
    private static Handler delayHandler;

    private static synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private static synchronized Handler delay() {
        if (delayHandler == null) {
            HandlerThread thread = new HandlerThread("ad-delay");
            thread.start();
            delayHandler = new Handler(thread.getLooper());
        }
        return delayHandler;
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        delay().postDelayed(task, delayMillis);
    }

    public static void post(Runnable task) {
        main().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main().post(task);
        }
    }

    public static void remove(Runnable task) {
        main().removeCallbacks(task);
        delay().removeCallbacks(task);
    }
}
