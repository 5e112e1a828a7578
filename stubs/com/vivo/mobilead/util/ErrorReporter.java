// Stand-in for the ad SDK's event reporter: the reports go to an ad server that isn't there, so none is sent.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequestConfig;

public class ErrorReporter {
    public static void report(AdModel model, String source) {
    }

    public static void report(AdModel model, String posId, int type, int scene) {
    }

    public static void reportClick(AdModel model, int eventType, int sourceType, String requestId) {
    }

    public static void reportClick(AdModel model, AdRequestConfig config, String actionUrl, String channel,
                                   String buttonName, int adStyle, String placementId) {
    }

    public static void reportButtonClick(AdModel model, int type, AdRequestConfig config, String channel,
                                         boolean isDownload, String buttonName, int adStyle) {
    }

    public static void reportEvent(AdModel model, int type, int reason, String requestId) {
    }

    public static void reportResume(AdModel model, int eventType, String requestId) {
    }

    public static void reportStatusChange(AdModel model, String requestId) {
    }

    public static void reportInstallCheck(AdModel model, int result) {
    }

    public static void reportInstallResult(AdModel model, int result) {
    }

    public static void reportInstallStart(AdModel model) {
    }

    public static void reportDialogOpen(AdModel model, String sourceId) {
    }

    public static void reportCardShow(AdModel model, String sourceId, String adId, String channel, int scene,
                                      String placementId, int endType) {
    }

    public static void reportShowRequest(AdModel model, String sourceId, String adId, String channel, int scene,
                                         String placementId) {
    }

    public static void reportShow(AdModel model, String sourceId, String adId, String channel, int scene,
                                  String placementId, int delay) {
    }

    public static void reportCardStats(AdModel model, String sourceId, double playRatio, double transparency,
                                       double scaleRatio) {
    }

    public static void reportPageError(AdModel model, String url, String sourceId, String reason) {
    }

    public static void reportClose(AdModel model, String sourceId, String adId, int scene, int position, int type) {
    }

    public static void reportCloseWithType(AdModel model, String sourceId, String adId, int scene, int position,
                                           int type, String clickType, int result, String extra) {
    }

    public static void reportVideoComplete(AdModel model, int playTime, int duration, int scene, String sourceId,
                                           String adId) {
    }

    public static void reportVideoStart(AdModel model, String sourceId, String adId, String channel) {
    }

    public static void reportVideoError(AdModel model, int scene, String sourceId, String adId) {
    }

    public static void reportPlayStop(AdModel model, String sourceId, String adId, String channel, long playedTime,
                                      String title) {
    }

    public static void reportReturnClose(AdModel model, String sourceId) {
    }
}
