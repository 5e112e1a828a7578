/*
 * Tracks activity lifecycle states per task as a single lifecycle-callback object, reached through
 * a lazily created singleton. Each task id maps to an insertion-ordered map from an activity's
 * hashCode to its latest state constant. Creation looks at the task's most recently inserted
 * entry: an instance destroyed by a configuration change is dropped, and an entry that was stopped
 * makes the new activity the foreground id. Destruction removes the entry, or marks it DESTROYED
 * during a configuration change so that the next creation in that task can clean it up.
 */
package app.ad.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final int LAUNCHED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;
    public static final int PAUSED = 4;
    public static final int STOPED = 5;
    public static final int DESTROYED = 6;

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly built
     * tracker.
     */
    public static volatile ActivityTracker instance;

    //可能LinkedHashMap来保持顺序
    public SparseArray<LinkedHashMap<Integer, Integer>> taskStates = new SparseArray<
            LinkedHashMap<Integer, Integer>>();

    /**
     * Holds an activity hashCode, or 0 when no activity is marked. It is set only in
     * onActivityCreated and cleared when that same activity is destroyed.
     */
    public int foregroundActivityId;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public int getForegroundActivityId() {
        return this.foregroundActivityId;
    }

    public final void logEvent(Activity activity, String event) {
    }

    public final void recordState(Activity activity, int state) {
        // Updating an existing key keeps that key's original position in the LinkedHashMap, so the
        // order shows when each activity was first recorded, not when it last changed state.
        LinkedHashMap<Integer, Integer> activityStates = getTaskStates(activity);
        activityStates.put(activity.hashCode(), state);
    }

    /**
     * Walks the whole map to reach the last-inserted entry of the activity's task. It returns null
     * when the task has no recorded activities.
     */
    public final Map.Entry<Integer, Integer> lastEntry(Activity activity) {
        Map.Entry<Integer, Integer> last = null;
        LinkedHashMap<Integer, Integer> activityStates = getTaskStates(activity);
        for (Map.Entry<Integer, Integer> entry : activityStates.entrySet()) {
            last = entry;
        }
        return last;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Map.Entry<Integer, Integer> lastEntry = lastEntry(activity);
        if (lastEntry != null) {
            // A DESTROYED entry is left only by a configuration change, and the recreated activity
            // gets a new hashCode, so the old entry is removed here to keep the map from growing.
            if (lastEntry.getValue() == DESTROYED) {
                LinkedHashMap<Integer, Integer> activityStates = getTaskStates(activity);
                activityStates.remove(lastEntry.getKey());
            } else if (lastEntry.getValue() == STOPED) {
                this.foregroundActivityId = activity.hashCode();
            }
        }
        logEvent(activity, StringCipherKt.decryptToString(new byte[] {}, 230));
        recordState(activity, LAUNCHED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logEvent(activity, StringDecoder.decode(new byte[] {}, 96));
        recordState(activity, STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logEvent(activity, StringDecoder.decode(new byte[] {}, 129));
        recordState(activity, RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logEvent(activity, StringCipherKt.decryptToString(new byte[] {}, 183));
        recordState(activity, PAUSED);
    }

    /**
     * 该方法会在Activity不可见的时候触发，例如：当Activity被finish或者被新的Activity覆盖的时候。
     */
    @Override
    public void onActivityStopped(Activity activity) {
        logEvent(activity, StringDecoder.decode(new byte[] {}, 108));
        recordState(activity, STOPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * 会在Activity被释放的时候回调
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // During a configuration change the entry is kept and marked DESTROYED so that the next
        // onActivityCreated in this task can find it and remove it; otherwise it is removed right
        // away.
        if (activity.isChangingConfigurations()) {
            recordState(activity, ActivityTracker.DESTROYED);
        } else {
            LinkedHashMap<Integer, Integer> activityStates = getTaskStates(activity);
            activityStates.remove(activity.hashCode());
        }
        // Clears the foreground id only if the destroyed activity is the one currently marked.
        if (activity.hashCode() == this.foregroundActivityId) {
            this.foregroundActivityId = 0;
        }
        logEvent(activity, StringDecoder.decode(new byte[] {}, 198));
    }

    public final LinkedHashMap<Integer, Integer> getTaskStates(Activity activity) {
        // Creates and stores an empty map the first time a task id is seen, so callers never get
        // null.
        LinkedHashMap<Integer, Integer> activityStates = taskStates.get(activity.getTaskId());
        if (activityStates == null) {
            activityStates = new LinkedHashMap<Integer, Integer>();
            taskStates.put(activity.getTaskId(), activityStates);
        }
        return activityStates;
    }
}
