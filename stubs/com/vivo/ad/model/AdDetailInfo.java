// Stands in for the ad SDK's app details of an ad: reads them from the ad's JSON.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdDetailInfo {
    private final JSONObject json;

    AdDetailInfo(JSONObject json) {
        this.json = json;
    }

    public String getAppName() { return json.optString("appName"); }
    public String getAppTitle() { return json.optString("appTitle"); }
    public String getTitle() { return json.optString("title"); }
    public String getSubTitle() { return json.optString("subTitle"); }
    public String getDesc() { return json.optString("desc"); }
    public String getDeveloper() { return json.optString("developer"); }
    public String getDownloadCount() { return json.optString("downloadCount"); }
    public String getDownloadUrl() { return json.optString("downloadUrl"); }
    public String getPackageName() { return json.optString("packageName"); }
    public String getPrice() { return json.optString("price"); }
    public String getVersion() { return json.optString("version"); }
    public long getFileSize() { return json.optLong("fileSize"); }
    public long getSize() { return json.optLong("size"); }
    public float getScore() { return (float) json.optDouble("score", 0); }
    public int getJumpType() { return json.optInt("jumpType"); }
    public int getBackgroundStyle() { return json.optInt("backgroundStyle"); }
}
