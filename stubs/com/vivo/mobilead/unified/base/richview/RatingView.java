// Stand-in for the ad SDK's rating widget: shows the rating on an Android RatingBar.
package com.vivo.mobilead.unified.base.richview;

import android.widget.RatingBar;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class RatingView extends NativeViewBase {
    private final RatingBar ratingBar;

    public RatingView(VafContext context, ViewCache cache) {
        super(context, cache);
        ratingBar = new RatingBar(context.forViewConstruction());
        ratingBar.setNumStars(5);
        ratingBar.setIsIndicator(true);
        __mNative = ratingBar;
    }

    public void setRating(float rating) {
        ratingBar.setRating(rating);
    }
}
