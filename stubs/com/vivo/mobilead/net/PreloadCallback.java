// Stands in for the ad SDK's callback of a material preload.
package com.vivo.mobilead.net;

import com.vivo.ad.model.AdError;

public interface PreloadCallback {
    void onSuccess();

    void onFailure(AdError error);
}
