// Stand-in for the ad SDK's material helper: the render type comes with the ad's template from the ad server, which isn't there, so it is 0.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class MaterialUtil {
    public static int getRenderType(AdModel model) {
        return 0;
    }
}
