// Stand-in for the ad SDK's countdown retain dialog: keeps its config and the ad's show time.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.dialog.AdViewBase;

import org.json.JSONObject;

public class ProgressAdView extends AdViewBase<AdModel> {
    private final JSONObject config;
    private long showTime;

    public ProgressAdView(Context context, JSONObject config) {
        super(context);
        this.config = config;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
