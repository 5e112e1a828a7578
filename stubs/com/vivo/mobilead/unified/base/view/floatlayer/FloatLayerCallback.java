// Stand-in for the ad SDK's float-layer callback.
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.view.View;

public interface FloatLayerCallback {
    void onShow(View view);

    void onClose(View view);

    void onDismiss();
}
