/*
 * Drives two Activities through their lifecycle under Robolectric and checks the state
 * ActivityTracker records for each, keyed by the Activity's hashCode, and which one it reports as
 * foreground.
 */
package app.ad.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void tracksEachActivityStateAndTheOneCreatedAfterAStop() {
        ActivityTracker tracker = new ActivityTracker();
        // The tracker sees callbacks only after registration, so it must be registered before any
        // Activity is built.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity a = first.get();
        assertEquals(ActivityTracker.RESUMED, (int) tracker.getTaskStates(a).get(a.hashCode()));

        first.pause().stop();
        assertEquals(ActivityTracker.STOPED, (int) tracker.lastEntry(a).getValue());

        // Created but never started or resumed, yet expected as the foreground id because it
        // follows a stop.
        Activity b = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(b.hashCode(), tracker.getForegroundActivityId());

        first.destroy();
        // Destroying an Activity removes its entry rather than storing a destroyed state.
        assertFalse(tracker.getTaskStates(a).containsKey(a.hashCode()));
    }
}
