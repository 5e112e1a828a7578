// Stand-in for the ad SDK's widget click listener.
package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdRequestConfig;

public interface OnADWidgetClickListener {
    void onClick(View view, AdRequestConfig config);
}
