/*
 * Runs or posts Runnables on the Android main thread through a Handler that is created on first
 * use and bound to the main Looper. When called on the main thread, runOnMainThreadSafe and
 * runOnMainThread run the task inline. Otherwise runOnMainThreadSafe posts to the back of the
 * queue and runOnMainThread posts to the front.
 */
package app.ad.util2;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    /**
     * Returns false for a null runnable and true after running it inline. Otherwise it returns the
     * result of post, which is false when the looper is exiting.
     */
    public static boolean runOnMainThreadSafe(Runnable runnable)
    {
        if (runnable != null)
        {
            Looper mainLooper = Looper.getMainLooper();
            if (Thread.currentThread() == mainLooper.getThread())
            {
                runnable.run();
            } else
            {
                return postOnMain(runnable);
            }
            return true;
        } else
        {
            return false;
        }
    }

    public static Handler mainHandler2;
    public static final Looper mainLooper = Looper.getMainLooper();

    public static Handler getHandler() {
        // Created on first call and then reused, so every post goes through this single Handler on
        // the main Looper.
        if (mainHandler2 == null) {
            mainHandler2 = new Handler(mainLooper);
        }
        return mainHandler2;
    }

    // Runs at once when already on the main thread, otherwise posts to the front of the queue.
    public static final boolean runOnMainThread(Runnable run) {
        if (Thread.currentThread() == mainLooper.getThread()) {
            run.run();
        } else {
            return getHandler().postAtFrontOfQueue(run);
        }
        return true;
    }

    public static final boolean postOnMain(Runnable run) {
        return getHandler().post(run);
    }

    public static final boolean postDelayedOnMain(Runnable run, long time) {

        // time is a delay in milliseconds, measured on the uptime clock, which does not advance
        // during deep sleep.
        return getHandler().postDelayed(run, time);
    }
}
