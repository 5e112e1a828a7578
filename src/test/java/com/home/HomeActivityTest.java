/*
 * Checks that the app's launch intent resolves to HomeActivity, and that setting the activity up
 * under Robolectric ends in UnsatisfiedLinkError once its onCreate reaches a native method with no
 * library bound.
 */
package com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsHomeActivityUpToItsUnboundNativeOnCreate() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zm.klcpyq.vivo");
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the error thrown on the way up the lifecycle
        // is the expected outcome here.
        assertThrows(UnsatisfiedLinkError.class, () -> Robolectric.buildActivity(HomeActivity.class, intent).setup());
    }
}
