// Stand-in for the ad SDK's delayed-task manager: runs a task after a delay on the main thread, keyed by the ad's show time.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DelayTaskManager {
    private static final DelayTaskManager INSTANCE = new DelayTaskManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Runnable> tasks = new ConcurrentHashMap<>();

    public static DelayTaskManager getInstance() {
        return INSTANCE;
    }

    public void schedule(long key, Runnable task, long delayMillis, AdModel model) {
        Runnable wrapped = () -> {
            if (tasks.remove(key) != null) task.run();
        };
        tasks.put(key, wrapped);
        handler.postDelayed(wrapped, delayMillis);
    }

    /** A click counts as seen: a task still waiting for that show runs now. */
    public void markClicked(long key) {
        Runnable task = tasks.get(key);
        if (task != null) {
            handler.removeCallbacks(task);
            task.run();
        }
    }

    public void cancel(long key) {
        Runnable task = tasks.remove(key);
        if (task != null) handler.removeCallbacks(task);
    }
}
