// Stand-in for the ad SDK's click handler: the ad's targets (app store, deep link, landing page) aren't there, so none is opened; the caller's callback still decides.
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequestConfig;

public class AdClickHelper {
    public interface ClickCallback {
        void onAdClick(AdModel adModel);

        boolean onAdClickIntercept(AdModel adModel);
    }

    /** 1 when the callback took the click, 0 when nothing was opened. */
    public static int handleClickWithCallback(Context context, AdModel model, AdRequestConfig config,
                                              ClickCallback callback) {
        if (callback == null) return 0;
        if (callback.onAdClickIntercept(model)) return 1;
        callback.onAdClick(model);
        return 0;
    }

    public static void handleClick(Context context, AdModel model, AdRequestConfig config) {
    }
}
