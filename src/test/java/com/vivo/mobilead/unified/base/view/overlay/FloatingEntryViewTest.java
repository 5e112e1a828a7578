/*
 * Checks that FloatingEntryView adds four child views to its parent when attached with its label
 * and three without. It also checks that detach removes every child and that isAttached follows
 * the state.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vivo.ad.endingcard.ShadowHiddenColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class FloatingEntryViewTest {

    @Test
    public void theOverlayIsAttachedWithItsLabelOnlyWhenShownAndDetachedWhole() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeLayout parent = new RelativeLayout(context);
        FloatingEntryView entry = new FloatingEntryView(context);

        entry.attachTo(parent, true);
        assertTrue(entry.isAttached(parent));
        assertEquals(4, parent.getChildCount());

        // The count drops from 4 to 3, so attaching again without the label replaces the earlier
        // set rather than adding to it.
        entry.attachTo(parent, false);
        assertEquals(3, parent.getChildCount());

        entry.detach(parent);
        assertFalse(entry.isAttached(parent));
        assertEquals(0, parent.getChildCount());
    }
}
