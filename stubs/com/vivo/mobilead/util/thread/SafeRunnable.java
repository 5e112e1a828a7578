// Stand-in for the ad SDK's SafeRunnable: a Runnable whose work runs in safelyRun() with its exceptions caught.
package com.vivo.mobilead.util.thread;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            safelyRun();
        } catch (Throwable t) {
            Log.w("SafeRunnable", "task failed", t);
        }
    }

    public abstract void safelyRun();
}
