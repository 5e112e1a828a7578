// Stand-in for the ad SDK's ad response: the data object the server sent.
package com.vivo.mobilead.model;

import org.json.JSONObject;

public class AdResponse {
    private final JSONObject data;

    public AdResponse(JSONObject data) {
        this.data = data;
    }
}
