// Stand-in for the ad SDK's ad response: the data object the server sent.
package com.vivo.mobilead.model;

import org.json.JSONObject;

public class AdResponse {
    public AdResponse(JSONObject data) {
    }
}
