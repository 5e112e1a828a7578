// Stand-in for the ad SDK's response builder: wraps the response's data object.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.AdResponse;

import org.json.JSONObject;

public class AdResponseManager {
    private static final AdResponseManager INSTANCE = new AdResponseManager();

    public static AdResponseManager getInstance() {
        return INSTANCE;
    }

    public AdResponse buildAdResponse(JSONObject data) {
        return data == null ? null : new AdResponse(data);
    }
}
