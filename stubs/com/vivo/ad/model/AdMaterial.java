// Stands in for the ad SDK's ad material settings: reads them from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdMaterial {
    private final JSONObject json;

    AdMaterial(JSONObject json) {
        this.json = json;
    }

    public int getClickType() { return json.optInt("clickType"); }
    public int getBeforeJumpType() { return json.optInt("beforeJumpType"); }
    public int getDeeplinkFlag() { return json.optInt("deeplinkFlag"); }
    public int getCheckInterval() { return json.optInt("checkInterval"); }
    public int getCloseTime() { return json.optInt("closeTime"); }
    public int getDuration() { return json.optInt("duration"); }
    public int getDurationLimit() { return json.optInt("durationLimit"); }
    public long getEndCardDelay() { return json.optLong("endCardDelay"); }
    public int getEndPercent() { return json.optInt("endPercent"); }
    public int getEndType() { return json.optInt("endType"); }
    public int getFlags() { return json.optInt("flags"); }
    public int getRewardSecond() { return json.optInt("rewardSecond"); }
    public long getShowDelay() { return json.optLong("showDelay"); }
    public String getSpeedupMode() { return json.optString("speedupMode"); }
    public String getText() { return json.optString("text"); }
    public int getThresholdValue() { return json.optInt("thresholdValue"); }
    public boolean isThresholdExempt() { return json.optBoolean("thresholdExempt"); }
    public boolean isCookieAccessEnabled() { return json.optBoolean("cookieAccess"); }
    public boolean isMute() { return json.optBoolean("mute"); }
    public boolean isProgressVisible() { return json.optBoolean("progressVisible"); }
    public int getRetainStyle() { return json.optInt("retainStyle"); }
    public int getRetainMode() { return json.optInt("retainMode"); }
    public JSONObject getRetainConfig() { return json.optJSONObject("retainConfig"); }
    public List<AdCardItem> getCardItems() { return cards("cardItems"); }
    public List<AdCardItem> getRetainItems() { return cards("retainItems"); }

    private List<AdCardItem> cards(String key) {
        JSONArray arr = json.optJSONArray(key);
        if (arr == null) {
            return null;
        }
        List<AdCardItem> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            list.add(new AdCardItem(arr.optJSONObject(i)));
        }
        return list;
    }
}
