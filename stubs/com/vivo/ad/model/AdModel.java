// Stands in for the ad SDK's ad data model: reads the fields of one ad's JSON.
package com.vivo.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class AdModel {
    private final JSONObject json;
    private String traceId;
    private long showTime;
    private long exposureTime;
    private boolean clicked;

    public AdModel(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
        this.traceId = this.json.optString("traceId", null);
    }

    public String getAdId() { return json.optString("adId"); }
    public String getPositionId() { return json.optString("positionId"); }
    public String getTitle() { return json.optString("title"); }
    public String getDescription() { return json.optString("description"); }
    public String getIconUrl() { return json.optString("iconUrl"); }
    public String getLandingUrl() { return json.optString("landingUrl"); }
    public String getCustomBackground() { return json.optString("customBackground"); }
    public int getAdStyle() { return json.optInt("adStyle"); }
    public int getMaterialStyle() { return json.optInt("materialStyle"); }
    public int getPlayMode() { return json.optInt("playMode"); }
    public int getPlaySource() { return json.optInt("playSource"); }
    public boolean isAutoJump() { return json.optBoolean("autoJump"); }
    public boolean isOnlineImage() { return json.optBoolean("onlineImage"); }
    public JSONObject getWebClientParam() { return json.optJSONObject("webClientParam"); }

    public AdMaterial getMaterial() {
        JSONObject o = json.optJSONObject("material");
        return o != null ? new AdMaterial(o) : null;
    }

    public AdMaterial getAdMaterial() { return getMaterial(); }

    public AdDetailInfo getDetailInfo() {
        JSONObject o = json.optJSONObject("detailInfo");
        return o != null ? new AdDetailInfo(o) : null;
    }

    public AdDetailInfo getAdDetailInfo() { return getDetailInfo(); }
    public AdDetailInfo getAppInfo() { return getDetailInfo(); }

    public AdImageInfo getImageInfo() {
        JSONObject o = json.optJSONObject("imageInfo");
        return o != null ? new AdImageInfo(o) : null;
    }

    public AdImageInfo getVideoInfo() {
        JSONObject o = json.optJSONObject("videoInfo");
        return o != null ? new AdImageInfo(o) : null;
    }

    public AdConfig getAdConfig() { return new AdConfig(json.optJSONObject("adConfig")); }

    public WebAdInfo getWebAdInfo() {
        JSONObject o = json.optJSONObject("webAdInfo");
        return o != null ? new WebAdInfo(o) : null;
    }

    public LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> getFloatLayerMap() {
        JSONObject o = json.optJSONObject("floatLayers");
        if (o == null) {
            return null;
        }
        LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> map = new LinkedHashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONArray arr = o.optJSONArray(key);
            LinkedList<FloatLayerConfig> list = new LinkedList<>();
            for (int i = 0; arr != null && i < arr.length(); i++) {
                list.add(new FloatLayerConfig(arr.optJSONObject(i)));
            }
            map.put(Integer.valueOf(key), list);
        }
        return map;
    }

    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public void setShowTime(long showTime) { this.showTime = showTime; }
    public void setExposureTime(long exposureTime) { this.exposureTime = exposureTime; }
    public void markClicked() { clicked = true; }
}
