// Stands in for the ad SDK's web ad page info: reads it from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONObject;

public class WebAdInfo {
    private final JSONObject json;

    WebAdInfo(JSONObject json) {
        this.json = json;
    }

    public String getUrl() { return json.optString("url"); }
    public String getData() { return json.optString("data"); }
}
