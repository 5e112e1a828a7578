/*
 * Holds a single integer activity state, starting at 1, and broadcasts each change to registered
 * listeners. A ForegroundActivityTracker supplies the current activity once init has registered it
 * with the context and restored saved activity info. New listeners get the states leading to the
 * current one replayed on the UI thread, so they see the same sequence as listeners that were
 * added earlier. setState ignores repeated values and notifies listeners on the calling thread.
 */
package com.vivo.unionsdk.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.activity.ForegroundActivityTracker;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * Activity状态，通知当前Activity状态
 */
public class StateNotifier {
    private int state = 1;

    private List<ActivityListener> listeners = new ArrayList<>();
    private ForegroundActivityTracker tracker = new ForegroundActivityTracker();

    private StateNotifier() {
    }

    public static StateNotifier getInstance() {
        return StateNotifier.Holder.getInstance();
    }

    public int getState() {
        return state;
    }

    public void removeListener(ActivityListener l) {
        listeners.remove(l);
    }

    /**
     * The state is captured now, so a later setState does not change what gets replayed. State 1
     * is always sent; 2 or 6 adds 2; 3 or 5 adds 2 and 3; 4 adds 2, 3 and 4. For example, state 5
     * replays 1, 2, 3, and any other value replays only 1.
     */
    private void notifyCurrentState(final ActivityListener listener) {
        final int currentState = state;
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // replay the states leading up to the current one
                listener.onStateChanged(1);
                if (currentState == 2 || currentState == 6) {
                    listener.onStateChanged(2);
                }

                if (currentState == 3 || currentState == 5) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                }

                if (currentState == 4) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                    listener.onStateChanged(4);
                }
            }
        });

    }

    public void init(final Context context, SparseArray<ActivityInfo> activityInfos) {
        tracker.register(context);
        tracker.restoreActivities(activityInfos);
    }

    public Activity getCurrentActivity() {
        return tracker.getActiveActivity();
    }

    /**
     * Adding a listener that is already present does not register it twice, but its states are
     * still replayed.
     */
    public void addListener(ActivityListener l) {
        if (!this.listeners.contains(l)) {
            this.listeners.add(l);
        }

        notifyCurrentState(l);
    }

    public void setState(int state) {
        if (this.state == state) {
            LOG.d(StringDecoder.decode(new byte[]{}, 125), StringCipherKt.decryptToString(new byte[]{}, 136) + state);
            return;
        }

        this.state = state;
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 85), StringCipherKt.decryptToString(new byte[]{}, 155) + state);

        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        List<ActivityListener> lisCopies = new ArrayList<>(listeners);
        for (ActivityListener l : lisCopies) {
            l.onStateChanged(state);
        }
    }

    /**
     * The instance is created when Holder is first initialized, which happens on the first
     * getInstance call.
     */
    public static class Holder {
        private static final StateNotifier instance = new StateNotifier();

        public static StateNotifier getInstance() {
            return instance;
        }
    }
}
