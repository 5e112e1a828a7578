// Stand-in for the ad SDK's callback dispatcher: posts callbacks to the main thread.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

public class CallbackDispatcher {
    private static volatile CallbackDispatcher instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) instance = new CallbackDispatcher();
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
