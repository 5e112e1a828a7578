// Stands in for the ad SDK's image and video info of an ad: reads it from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdImageInfo {
    private final JSONObject json;

    AdImageInfo(JSONObject json) {
        this.json = json;
    }

    public String getUrl() { return json.optString("url"); }
    public String getCoverUrl() { return json.optString("coverUrl"); }
    public String getVideoUrl() { return json.optString("videoUrl"); }
    public long getVideoSize() { return json.optLong("videoSize"); }

    public List<String> getImageUrls() {
        JSONArray arr = json.optJSONArray("imageUrls");
        if (arr == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            list.add(arr.optString(i));
        }
        return list;
    }
}
