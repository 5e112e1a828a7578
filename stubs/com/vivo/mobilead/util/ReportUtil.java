// Stand-in for the ad SDK's video report: the reports go to an ad server that isn't there, so none is sent.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

import java.util.Map;

public class ReportUtil {
    public static void reportVideoPlay(AdModel model, String sourceAppend, int scene, long playDuration, int status,
                                       long totalDuration, long startPosition, long endPosition, String extra,
                                       Map<String, String> extraParams) {
    }
}
