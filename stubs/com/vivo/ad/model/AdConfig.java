// Stands in for the ad SDK's per-ad web settings: reads them from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdConfig {
    private final JSONObject json;

    AdConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isCookieAccess() { return json.optBoolean("cookieAccess"); }
}
