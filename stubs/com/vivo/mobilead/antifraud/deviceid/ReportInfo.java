// Stands in for the anti-fraud SDK's error report: the app, device and id facts, as JSON.
package com.vivo.mobilead.antifraud.deviceid;

import org.json.JSONObject;

public class ReportInfo {
    private final JSONObject json = new JSONObject();

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public void setPackageName(String value) { put("packageName", value); }
    public void setAppVersion(String value) { put("appVersion", value); }
    public void setSdkVersion(String value) { put("sdkVersion", value); }
    public void setOsVersion(String value) { put("osVersion", value); }
    public void setDeviceModel(String value) { put("deviceModel", value); }
    public void setAppKey(String value) { put("appKey", value); }
    public void setOptionId(String value) { put("optionId", value); }
    public void setHashId(String value) { put("hashId", value); }
    public void setExternalId(String value) { put("externalId", value); }
    public void setFirstAvailableId(String value) { put("firstAvailableId", value); }
    public void setStackTrace(String value) { put("stackTrace", value); }

    public JSONObject toJson() {
        return json;
    }
}
