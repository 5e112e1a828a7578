// Stand-in for the ad SDK's click config: the click's coordinates and context, set by chained setters.
package com.vivo.mobilead.model;

import android.view.View;

public class AdRequestConfig {
    public int rawX = -999;
    public int rawY = -999;
    public int x = -999;
    public int y = -999;
    public int positionX = -999;
    public int positionY = -999;
    public int triggerType;
    public int threshold = -1;
    public String extraParam;

    public static AdRequestConfig build(int rawX, int rawY, int x, int y, boolean autoDownload,
                                        ApiConfig.ClickAreaType clickArea) {
        return new AdRequestConfig().setRawX(rawX).setRawY(rawY).setX(x).setY(y)
                .setAutoDownload(autoDownload).setClickArea(clickArea);
    }

    public AdRequestConfig setRawX(int rawX) { this.rawX = rawX; return this; }
    public AdRequestConfig setRawY(int rawY) { this.rawY = rawY; return this; }
    public AdRequestConfig setX(int x) { this.x = x; return this; }
    public AdRequestConfig setY(int y) { this.y = y; return this; }
    public AdRequestConfig setRatioX(double ratioX) { return this; }
    public AdRequestConfig setRatioY(double ratioY) { return this; }
    public AdRequestConfig setAutoDownload(boolean autoDownload) { return this; }
    public AdRequestConfig setClickArea(ApiConfig.ClickAreaType clickArea) { return this; }
    public AdRequestConfig setClickSource(int clickSource) { return this; }
    public AdRequestConfig setClickStyle(int clickStyle) { return this; }
    public AdRequestConfig setClickTarget(int clickTarget) { return this; }
    public AdRequestConfig setClickResult(int clickResult) { return this; }
    public AdRequestConfig setScene(int scene) { return this; }
    public AdRequestConfig setAdType(int adType) { return this; }
    public AdRequestConfig setArea(int area) { return this; }
    public AdRequestConfig setFullScreen(boolean fullScreen) { return this; }
    public AdRequestConfig setSourceAppend(String sourceAppend) { return this; }
    public AdRequestConfig setAdId(String adId) { return this; }
    public AdRequestConfig setJumpInfo(String jumpInfo) { return this; }
    public AdRequestConfig setBackUrlInfo(BackUrlInfo backUrlInfo) { return this; }
    public AdRequestConfig withView(View view) { return this; }
}
