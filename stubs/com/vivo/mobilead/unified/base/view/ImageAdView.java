// Stand-in for the ad SDK's image retain dialog.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.dialog.AdViewBase;

public class ImageAdView extends AdViewBase<AdModel> {
    public ImageAdView(Context context) {
        super(context);
    }
}
