/*
 * Checks that ForceExitPage, built for an activity with no parameters, shows a ForceExitDialog and
 * consumes the back key.
 */
package com.vivo.sdkplugin.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ForceExitPageTest {

    // The force-exit page shows its dialog and can't be backed out of.
    @Test
    public void forceExitShowsDialogAndHoldsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty parameter map is enough for the page to build and show its dialog.
        ForceExitPage page = new ForceExitPage(activity, new HashMap<String, String>());

        page.showDialog();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ForceExitPage.ForceExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A true return means the page took the back press itself.
        assertTrue(page.onBackPressed());
    }
}
