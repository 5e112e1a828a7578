// Stands in for the ad SDK's float layer entry of an ad: reads it from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONObject;

public class FloatLayerConfig {
    private final JSONObject json;

    FloatLayerConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getId() { return json.optString("id"); }
    public int getType() { return json.optInt("type"); }
    public long getStartTime() { return json.optLong("startTime"); }
    public long getEndTime() { return json.optLong("endTime"); }

    public boolean isValid() {
        return getId().length() > 0 && getStartTime() <= getEndTime();
    }
}
