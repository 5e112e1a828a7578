/*
 * Extends the activity map to pick a foreground activity and to publish app-level state codes
 * through the StateNotifier singleton. Each resume stores the activity's hashCode as the primary
 * key if ActivityFilter accepts its class name, else as the secondary key, and pause or stop of
 * the primary raises a flag. After the base map update, unless the notifier's state is 1, it sets
 * 3 when the map was empty, 7 on primary stop, 5 on primary pause, 4 on primary resume and 6 once
 * the map empties. restoreActivities seeds entries and subscribes; onStateChanged(2) unsubscribes
 * and replays 3 and 4.
 */
package com.vivo.unionsdk.activity;

import android.app.Activity;
import android.util.SparseArray;

import com.vivo.unionsdk.ActivityFilter;
import com.vivo.unionsdk.lifecycle.ActivityListener;
import com.vivo.unionsdk.lifecycle.StateNotifier;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ForegroundActivityTracker extends ActivityTracker implements ActivityListener {
    /**
     * Starts at the int default 0 until a resume or a restored entry in state 3 sets it.
     */
    private int primaryActivityKey;
    private int secondaryActivityKey;

    /**
     * Existing keys win, so restored entries never overwrite live ones; a restored entry in state
     * 3 becomes primary without the ActivityFilter check, and if several qualify the last in key
     * order wins.
     */
    public void restoreActivities(SparseArray<ActivityInfo> activitiesInfo) {
        for (int i = 0; i < activitiesInfo.size(); i++) {
            int key = activitiesInfo.keyAt(i);
            LOG.d(StringDecoder.decode(new byte[]{}, 235), StringCipherKt.decryptToString(new byte[]{}, 16) + key);
            if (this.activities.get(key) == null) {
                this.activities.put(key, activitiesInfo.valueAt(i));
                if (activitiesInfo.valueAt(i).mState == 3) {
                    this.primaryActivityKey = key;
                }
            }
        }
        // The subscription stays until onStateChanged receives code 2.
        StateNotifier.getInstance().addListener(this);
    }

    /**
     * Prefers the primary activity, falls back to the secondary one, and returns null when neither
     * key is still in the map, e.g. after both were destroyed.
     */
    public Activity getActiveActivity() {
        ActivityInfo info = this.activities.get(this.primaryActivityKey);
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 116) + this.primaryActivityKey + StringDecoder.decode(new byte[]{}, 204) + info);
        if (info != null) {
            return info.mActivity;
        }
        ActivityInfo info2 = this.activities.get(this.secondaryActivityKey);
        if (info2 != null) {
            return info2.mActivity;
        }
        return null;
    }

    @Override // com.vivo.unionsdk.activity.ActivityTracker
    public void updateActivityState(Activity activity, int state) {
        int hashCode = activity.hashCode();
        // Measured before the base update so the very first recorded event can be detected below.
        boolean previousEmpty = this.activities.size() == 0;
        boolean primaryStopped = false;
        boolean primaryPaused = false;
        // Only a resume assigns a key; pause or stop of a non-primary activity sets no flag.
        if (state == 3) {
            if (ActivityFilter.isPrimaryActivity(activity.getClass().getCanonicalName())) {
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 21));
                this.primaryActivityKey = hashCode;
            } else {
                LOG.d(StringDecoder.decode(new byte[]{}, 232), StringCipherKt.decryptToString(new byte[]{}, 146));
                this.secondaryActivityKey = hashCode;
            }
        } else if (this.primaryActivityKey == hashCode && state == 5) {
            LOG.d(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 159));
            primaryStopped = true;
        } else if (this.primaryActivityKey == hashCode && state == 4) {
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 76), StringCipherKt.decryptToString(new byte[]{}, 67));
            primaryPaused = true;
        }
        LOG.i(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 18) + hashCode + StringDecoder.decode(new byte[]{}, 240) + state);
        // The map is updated before any notification so the size check below sees the removal done
        // for code 6.
        super.updateActivityState(activity, state);
        // While the notifier is in state 1 the map is still maintained but no state is published.
        if (StateNotifier.getInstance().getState() == 1) {
            return;
        }
        // E.g. the first onActivityCreated on an empty map publishes 3.
        if (previousEmpty) {
            StateNotifier.getInstance().setState(3);
        }
        if (primaryStopped) {
            StateNotifier.getInstance().setState(7);
        }
        // Pause and primary resume exclude each other since they need codes 4 and 3; a primary
        // stop can publish only 7 here.
        if (primaryPaused) {
            StateNotifier.getInstance().setState(5);
        } else if (state == 3 && ActivityFilter.isPrimaryActivity(activity.getClass().getCanonicalName())) {
            StateNotifier.getInstance().setState(4);
        }
        // E.g. destroying the only tracked activity removes it, leaves size 0 and publishes 6.
        if (this.activities.size() == 0) {
            StateNotifier.getInstance().setState(6);
        }
    }

    @Override // com.vivo.unionsdk.lifecycle.ActivityListener
    public void onStateChanged(int state) {
        // Only code 2 is handled; the listener removes itself first so the replay runs once,
        // publishing 3 if anything is tracked and 4 if the primary is still present.
        if (state == 2) {
            StateNotifier.getInstance().removeListener(this);
            if (this.activities.size() > 0) {
                StateNotifier.getInstance().setState(3);
            }
            if (this.activities.get(this.primaryActivityKey) != null) {
                StateNotifier.getInstance().setState(4);
            }
        }
    }
}
