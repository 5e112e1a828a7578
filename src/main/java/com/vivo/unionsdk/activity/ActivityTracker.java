/*
 * Keeps a map from each activity's hashCode to an ActivityInfo holding that activity and its
 * latest lifecycle state. register attaches one Application-wide lifecycle callback to the
 * application context and unregister detaches the same instance. While attached, each create,
 * start, resume, pause, stop and destroy event goes through updateActivityState. Destroyed
 * activities are dropped, and any other event either creates the entry or updates it in place.
 * getActivities hands out the live map that these events keep changing.
 */
package com.vivo.unionsdk.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ActivityTracker {
    /**
     * Keyed by Activity.hashCode(); values are the ActivityInfo objects that updateActivityState
     * creates and then mutates.
     */
    public SparseArray<ActivityInfo> activities = new SparseArray<>();
    /**
     * Maps each lifecycle event to a state code: created 1, started 2, resumed 3, paused 4,
     * stopped 5, destroyed 6.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() { // from class: com.vivo.unionsdk.activity.ActivityTracker.1
        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityTracker.this.updateActivityState(activity, 1);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(Activity activity) {
            ActivityTracker.this.updateActivityState(activity, 2);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
            ActivityTracker.this.updateActivityState(activity, 3);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
            ActivityTracker.this.updateActivityState(activity, 4);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(Activity activity) {
            ActivityTracker.this.updateActivityState(activity, 5);
        }

        // Saving instance state records no state, so the entry keeps its previous code.
        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
            ActivityTracker.this.updateActivityState(activity, 6);
        }
    };

    /**
     * The cast requires getApplicationContext() to return an Application; passing the same
     * callback field lets unregister remove exactly this registration.
     */
    public void register(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    public void unregister(Context context) {
        ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    public void updateActivityState(Activity activity, int state) {
        int hashCode = activity.hashCode();
        LOG.d(StringDecoder.decode(new byte[]{}, 99), StringCipherKt.decryptToString(new byte[]{}, 135) + hashCode + StringDecoder.decode(new byte[]{}, 203) + state);
        // Code 6 removes the entry, so the map only holds activities that have not been destroyed.
        if (state == 6) {
            this.activities.remove(hashCode);
        } else if (this.activities.get(hashCode) != null) {
            this.activities.get(hashCode).mState = state;
        } else {
            this.activities.put(hashCode, new ActivityInfo(activity, state));
        }
    }

    /**
     * Returns the same SparseArray instance, not a snapshot, so later lifecycle events change what
     * the caller holds.
     */
    public SparseArray<ActivityInfo> getActivities() {
        return this.activities;
    }
}
