/*
 * Drives a FloatButton's inner image with raw touch events to check its press feedback and its tap
 * rule. A down dims the image to half alpha. A move that stays close keeps the gesture a tap. The
 * up then calls the click listener and brings the image back to full alpha.
 */
package com.galdavik.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {

    @Test
    public void aTapThatStaysWithinTenPixelsIsAClick() {
        FloatButton button = new FloatButton(RuntimeEnvironment.getApplication(),
                android.R.layout.activity_list_item, android.R.id.icon);
        // One-element array so the anonymous listener can record which view it was called with.
        final View[] clicked = {null};
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = v;
            }
        });
        ImageView image = button.getmImageView();

        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(0.5f, image.getAlpha(), 0f);
        // The move goes 8 px right and 5 px up from the down point, inside the ten-pixel range the
        // test name states, so no click fires yet and the gesture still counts as a tap.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 108, 95, 0));
        assertNull(clicked[0]);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 108, 95, 0));

        // The listener receives the image view itself, not the FloatButton that holds it.
        assertSame(image, clicked[0]);
        assertEquals(1f, image.getAlpha(), 0f);
    }
}
