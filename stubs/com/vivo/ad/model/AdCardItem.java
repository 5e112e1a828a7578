// Stands in for the ad SDK's card item of an ad: reads it from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdCardItem {
    private final JSONObject json;

    AdCardItem(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public int getType() { return json.optInt("type"); }
    public int getCountdown() { return json.optInt("countdown"); }
}
