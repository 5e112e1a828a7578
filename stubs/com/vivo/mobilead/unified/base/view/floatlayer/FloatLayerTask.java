// Stand-in for the ad SDK's float-layer renderer: that renderer isn't there, so it makes no layout and no gesture is measured.
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.mobilead.unified.base.callback.ExposureCallback;
import com.vivo.mobilead.unified.base.view.callback.ViewCallback;

public class FloatLayerTask {
    private FloatLayerCallback callback;
    private boolean paused;
    private int speedupMode;

    public FloatLayerTask(Context context, AdModel adModel, int orientation, ExposureCallback exposureCallback,
                          FloatLayerConfig config, ViewCallback viewCallback) {
    }

    public void setCallback(FloatLayerCallback callback) {
        this.callback = callback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSpeedupMode(int mode) {
        this.speedupMode = mode;
    }

    public RelativeLayout getLayout() {
        return null;
    }

    public double getAngle() {
        return 0;
    }

    public double getDistance() {
        return 0;
    }

    public double getSpeed() {
        return 0;
    }

    public void destroy() {
        callback = null;
    }
}
