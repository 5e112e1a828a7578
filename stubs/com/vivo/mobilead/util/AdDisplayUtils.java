// Stand-in for the ad SDK's display rules: which text an ad shows, from its app info and material.
package com.vivo.mobilead.util;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.model.AdDetailInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;

public class AdDisplayUtils {
    /** 1: app to download, 2: app installed, 3: the material's own text. */
    public static int getTextType(Context context, AdModel model) {
        AdDetailInfo info = model.getAppInfo();
        if (info != null && !TextUtils.isEmpty(info.getPackageName())) {
            return AdJumpHelper.isAppInstalled(context, info.getPackageName()) ? 2 : 1;
        }
        return 3;
    }

    public static boolean isMaterialValid(AdMaterial material) {
        return material != null;
    }
}
