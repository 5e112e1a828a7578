/*
 * Runs tasks on a fixed set of looper threads addressed by integer slots. The lazily built
 * singleton starts a HandlerThread for each of slots 1, 2, 4, 6 and 7, binds slot 3 to the main
 * looper, and keeps two maps: thread id to slot and slot to handler. quitAll stops the worker
 * loopers and drops the instance, so the next getInstance starts fresh threads.
 */
package com.vivo.mobilead.antifraud.threading;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringDecoder;

public class ThreadManager {
    private static String tag = "";
    private static int SLOT_2 = 2;
    private static int MAIN = 3;
    private static int SLOT_1 = 1;
    private static int SLOT_4 = 4;
    private static int SLOT_7 = 7;
    private static int SLOT_6 = 6;
    private static ThreadManager instance;
    /**
     * Slot 3 is absent here because the constructor gives it to the main looper.
     */
    private static int[] slotIds = new int[]{1, 2, 4, 6, 7};

    private Map<Long, Integer> threadSlots;
    private SparseArray<Handler> handlers;

    private ThreadManager(){
        this.threadSlots = new HashMap();
        this.handlers = new SparseArray();
        int[] mission = slotIds;
        for (int x = 0; x < mission.length; x++) {
            int threadId = mission[x];
            // The thread name is a decoded prefix plus the slot number; getLooper blocks until the
            // started thread has prepared its looper.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {},206) + threadId);
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            this.threadSlots.put(Long.valueOf(handlerThread.getLooper().getThread().getId()), threadId);
            this.handlers.put(threadId, handler);
        }
        // Slot 3 is served by the main looper
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.threadSlots.put(mainHandler.getLooper().getThread().getId(), MAIN);
        this.handlers.put(MAIN, mainHandler);
    }

    private int slotOf(long threadId) {
        return this.threadSlots.get(Long.valueOf(threadId)).intValue();
    }

    public static synchronized void quitAll() {
        synchronized (ThreadManager.class) {
            if (instance != null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                for (Map.Entry<Long, Integer> entry : instance.threadSlots.entrySet()) {
                    // The main looper is skipped because quitting it throws.
                    if (entry.getKey().longValue() != mainHandler.getLooper().getThread().getId()) {
                        Handler handler = instance.getHandler(entry.getValue().intValue());
                        // Pending work is removed first; quitSafely needs API 18, and older
                        // releases fall back to quit.
                        handler.removeCallbacksAndMessages(null);
                        if (Build.VERSION.SDK_INT >= 18) {
                            handler.getLooper().quitSafely();
                        } else {
                            handler.getLooper().quit();
                        }
                    }
                }
                // Clearing the maps and the instance under the class lock makes a later
                // getInstance build new threads instead of returning handlers on loopers that have
                // quit.
                instance.threadSlots.clear();
                instance.handlers.clear();
                instance = null;
            }
        }
    }

    public static ThreadManager getInstance() {
        synchronized (ThreadManager.class) {
            if (instance == null) {
                synchronized (ThreadManager.class) {
                    if (instance == null) {
                        instance = new ThreadManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Valid only on a worker thread or the main thread; on other threads the lookup gives null and
     * unboxing it throws NullPointerException.
     */
    public final int currentSlot() {
        return this.threadSlots.get(Long.valueOf(Thread.currentThread().getId())).intValue();
    }

    public final Handler getHandler(int slot) {
        return this.handlers.get(slot);
    }

    public final void post(Runnable runnable, int slot) {
        postTask(runnable, slot, false, 0, false);
    }

    public final void postDelayed(Runnable runnable, int slot, long delayMillis, boolean removePending) {
        postTask(runnable, slot, false, delayMillis, removePending);
    }

    public final void postTask(Runnable runnable, int slot, boolean atFrontOfQueue, long delayMillis, boolean removePending) {
        // An unknown slot has no handler, so the runnable is silently dropped.
        Handler handler = getHandler(slot);
        if (handler != null) {
            // removeCallbacks matches this same Runnable object, so postDelayed(r, 1, 500, true)
            // called twice within 500 ms leaves r due once, 500 ms after the second call.
            if (removePending) {
                handler.removeCallbacks(runnable);
            }
            if (atFrontOfQueue) {
                // A post to the front of the queue ignores delayMillis.
                handler.postAtFrontOfQueue(runnable);
            } else {
                handler.postDelayed(runnable, delayMillis);
            }
        }
    }
}
