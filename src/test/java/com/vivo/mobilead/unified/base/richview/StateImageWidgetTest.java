/*
 * Checks that StateImageWidget shows the first of its two state bitmaps after applyPrimaryState
 * and the second after applySecondaryState. Both are shown on the ImageView it returns as its
 * native view.
 */
package com.vivo.mobilead.unified.base.richview;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateImageWidgetTest {

    @Test
    public void theMuteButtonShowsTheImageOfEachState() {
        Context context = RuntimeEnvironment.getApplication();
        StateImageWidget widget = new StateImageWidget(new VafContext(context), new ViewCache());
        // assertSame checks that the exact bitmap instance is drawn; the different sizes keep the
        // two bitmaps easy to tell apart.
        Bitmap muted = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap unmuted = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // Index 0 holds the primary state's image and index 1 the secondary's, as the assertions
        // below show.
        widget.setStateBitmaps(new Bitmap[]{muted, unmuted});
        ImageView image = (ImageView) widget.getNativeView();

        widget.applyPrimaryState();
        assertSame(muted, ((BitmapDrawable) image.getDrawable()).getBitmap());

        widget.applySecondaryState();
        assertSame(unmuted, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
