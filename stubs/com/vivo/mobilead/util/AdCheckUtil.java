// Stand-in for the ad SDK's auto-download checks: auto-download is turned on by the ad server, which isn't there, so it is off.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AdCheckUtil {
    public static boolean isAutoDownloadAction(AdModel model) {
        return false;
    }

    public static boolean isAutoDownloadCard(AdModel model) {
        return false;
    }
}
