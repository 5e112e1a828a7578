// Stand-in for the ad SDK's event reports: they go to an ad server that isn't there, so none is sent.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdClickPosition;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.ApiConfig;

import java.util.Map;

public class ReportHelper {
    public static void reportClickEvent(AdModel model, ApiConfig.EventType type, int rawX, int rawY, int x, int y,
                                        int x2, int y2, int rawX2, int rawY2, AdClickPosition position,
                                        String sourceId, String extraParam, Map<String, String> extras) {
    }

    public static void reportEventWithBounds(AdModel model, ApiConfig.EventType type, int left, int top, int right,
                                             int bottom, String sourceId, Map<String, String> extras) {
    }

    public static void reportEvent(AdModel model, ApiConfig.EventType type, String sourceId,
                                   Map<String, String> extras) {
    }

    public static void reportEvent(AdModel model, ApiConfig.TrackType type, String posId, String eventName,
                                   String extras, Map<String, String> params, Map<String, String> headers) {
    }
}
