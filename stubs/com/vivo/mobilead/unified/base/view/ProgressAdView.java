// Stand-in for the ad SDK's countdown retain dialog; the SDK's dialog content isn't there.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.dialog.AdViewBase;

import org.json.JSONObject;

public class ProgressAdView extends AdViewBase<AdModel> {
    public ProgressAdView(Context context, JSONObject config) {
        super(context);
    }

    public void setShowTime(long showTime) {
    }
}
