// Stand-in for the ad SDK's ad-data checks: reads the ad's app info.
package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdDetailInfo;
import com.vivo.ad.model.AdModel;

public class AdDataUtil {
    public static boolean hasAppInfo(AdModel model) {
        return model != null && model.getAppInfo() != null && !TextUtils.isEmpty(model.getAppInfo().getAppName());
    }

    /** An app ad whose name, developer and version are all given. */
    public static boolean isValidAd(AdModel model) {
        if (!hasAppInfo(model)) return false;
        AdDetailInfo info = model.getAppInfo();
        return !TextUtils.isEmpty(info.getDeveloper()) && !TextUtils.isEmpty(info.getVersion());
    }
}
