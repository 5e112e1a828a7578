/*
 * Checks when EndingCardView creates its five-element view. A card constructed in landscape
 * creates it and shows the title from the ad's detailInfo. A portrait card has none. A card
 * constructed in portrait still has none after the configuration turns to landscape, so only the
 * orientation at construction counts.
 */
package com.vivo.ad.endingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class EndingCardViewTest {

    /**
     * An ad whose detailInfo carries app name, developer, version, title, subtitle and price; the
     * landscape test shows that this ad gets its five elements displayed.
     */
    private static AdModel appAd() throws Exception {
        return new AdModel(new JSONObject().put("detailInfo", new JSONObject()
                .put("appName", "Game").put("developer", "Dev").put("version", "1.0")
                .put("title", "Title").put("subTitle", "Sub").put("price", "0")));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheFiveElementsOfAValidAppAd() throws Exception {
        EndingCardView card = new EndingCardView(RuntimeEnvironment.getApplication());
        card.showFiveElement(appAd(), "src");

        EndingCardFiveElementView five = card.getEndingCardFiveElementView();
        assertEquals(View.VISIBLE, five.getVisibility());
        // The title is the first child of the five-element view's first child group.
        TextView title = (TextView) ((android.view.ViewGroup) five.getChildAt(0)).getChildAt(0);
        assertEquals("Title", title.getText().toString());
    }

    @Test
    public void portraitHasNoFiveElementView() throws Exception {
        EndingCardView card = new EndingCardView(RuntimeEnvironment.getApplication());
        card.showFiveElement(appAd(), "src");
        assertNull(card.getEndingCardFiveElementView());
    }

    @Test
    public void cardBuiltInPortraitShowsNoFiveElementsAfterTurningToLandscape() throws Exception {
        EndingCardView card = new EndingCardView(RuntimeEnvironment.getApplication());
        // The leading + changes only the orientation and keeps the other current qualifiers.
        RuntimeEnvironment.setQualifiers("+land");

        card.showFiveElement(appAd(), "src");
        // Wiring the click listener after the turn must not create the view either.
        card.setAdClickListener(appAd(), null);
        assertNull(card.getEndingCardFiveElementView());
    }
}
