/*
 * Checks that getMinAncestorAlpha takes the lowest alpha along the parent chain and returns it as
 * a whole-number percentage.
 */
package com.vivo.mobilead.util.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTreeUtilsTest {

    @Test
    public void minAncestorAlphaTakesTheMoreTransparentAncestor() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(child);
        parent.setAlpha(0.5f);
        child.setAlpha(0.8f);

        // The parent's 0.5 is below the child's 0.8, so the minimum is 0.5, scaled to 50.
        assertEquals(50, ViewTreeUtils.getMinAncestorAlpha(child));
    }
}
