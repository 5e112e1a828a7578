// Stands in for the ad SDK's callback for a click on an ad view.
package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdRequestConfig;

public interface AdClickListener {
    void onAdClick(View view, AdRequestConfig config);
}
