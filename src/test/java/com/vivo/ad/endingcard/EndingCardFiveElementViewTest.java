/*
 * Checks that clicking the first child of the view's second child, its row of actions, shows an
 * AdDialog. The view is bound to an ad model built from an empty JSON object. The colour shadow
 * makes Color.parseColor return black for every colour string.
 */
package com.vivo.ad.endingcard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class EndingCardFiveElementViewTest {

    @Test
    public void clickingAnActionShowsTheDetailDialog() {
        // The view sits on a set-up Activity, because a dialog needs an activity window to be
        // shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EndingCardFiveElementView view = new EndingCardFiveElementView(activity);
        view.bindData(new AdModel(new JSONObject()), "src");

        LinearLayout actions = (LinearLayout) view.getChildAt(1);
        actions.getChildAt(0).performClick();

        // ShadowDialog keeps the most recently shown dialog, so this is the one the click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDialog);
        assertTrue(dialog.isShowing());
    }
}
