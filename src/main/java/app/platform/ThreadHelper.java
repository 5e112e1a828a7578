package app.platform;

import android.os.Handler;

import app.ad.util2.MainThread;

// The app's main-thread helper: MainThread's calls under the names the app uses.
public class ThreadHelper extends MainThread {

    public static boolean post(Runnable runnable) {
        return postOnMain(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return postDelayedOnMain(runnable, delayMillis);
    }

    public static Handler getMainHandler() {
        return getHandler();
    }
}
