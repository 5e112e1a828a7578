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
    public double ratioX;
    public double ratioY;
    public boolean autoDownload;
    public ApiConfig.ClickAreaType clickArea = ApiConfig.ClickAreaType.NORMAL;
    public int clickSource;
    public int clickStyle;
    public int clickTarget;
    public int clickResult;
    public int scene;
    public int adType;
    public int area;
    public int triggerType;
    public int threshold = -1;
    public boolean fullScreen;
    public String sourceAppend;
    public String adId;
    public String jumpInfo;
    public String extraParam;
    public BackUrlInfo backUrlInfo;
    public View view;

    public static AdRequestConfig build(int rawX, int rawY, int x, int y, boolean autoDownload,
                                        ApiConfig.ClickAreaType clickArea) {
        return new AdRequestConfig().setRawX(rawX).setRawY(rawY).setX(x).setY(y)
                .setAutoDownload(autoDownload).setClickArea(clickArea);
    }

    public AdRequestConfig setRawX(int rawX) { this.rawX = rawX; return this; }
    public AdRequestConfig setRawY(int rawY) { this.rawY = rawY; return this; }
    public AdRequestConfig setX(int x) { this.x = x; return this; }
    public AdRequestConfig setY(int y) { this.y = y; return this; }
    public AdRequestConfig setRatioX(double ratioX) { this.ratioX = ratioX; return this; }
    public AdRequestConfig setRatioY(double ratioY) { this.ratioY = ratioY; return this; }
    public AdRequestConfig setAutoDownload(boolean autoDownload) { this.autoDownload = autoDownload; return this; }
    public AdRequestConfig setClickArea(ApiConfig.ClickAreaType clickArea) { this.clickArea = clickArea; return this; }
    public AdRequestConfig setClickSource(int clickSource) { this.clickSource = clickSource; return this; }
    public AdRequestConfig setClickStyle(int clickStyle) { this.clickStyle = clickStyle; return this; }
    public AdRequestConfig setClickTarget(int clickTarget) { this.clickTarget = clickTarget; return this; }
    public AdRequestConfig setClickResult(int clickResult) { this.clickResult = clickResult; return this; }
    public AdRequestConfig setScene(int scene) { this.scene = scene; return this; }
    public AdRequestConfig setAdType(int adType) { this.adType = adType; return this; }
    public AdRequestConfig setArea(int area) { this.area = area; return this; }
    public AdRequestConfig setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; return this; }
    public AdRequestConfig setSourceAppend(String sourceAppend) { this.sourceAppend = sourceAppend; return this; }
    public AdRequestConfig setAdId(String adId) { this.adId = adId; return this; }
    public AdRequestConfig setJumpInfo(String jumpInfo) { this.jumpInfo = jumpInfo; return this; }
    public AdRequestConfig setBackUrlInfo(BackUrlInfo backUrlInfo) { this.backUrlInfo = backUrlInfo; return this; }
    public AdRequestConfig withView(View view) { this.view = view; return this; }
}
