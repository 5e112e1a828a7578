package com.vivo.unionsdk.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StateNotifierTest {

    // Once started (as the client factory starts it), the SDK follows the game's activity: resumed is foreground, paused isn't.
    @Test
    public void followsTheGamesForegroundActivity() {
        StateNotifier notifier = StateNotifier.getInstance();
        notifier.init(RuntimeEnvironment.getApplication(), new SparseArray<>());
        notifier.setState(2); // modules loaded, as initSdk marks it

        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        assertSame(game.get(), notifier.getCurrentActivity());
        assertEquals(4, notifier.getState());

        game.pause();
        assertEquals(5, notifier.getState());
    }
}
