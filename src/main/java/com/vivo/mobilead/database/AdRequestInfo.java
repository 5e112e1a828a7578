/*
 * Holds one ad request record: the raw text and session key fixed at construction, counters and
 * timing, and ad details filled in later through setters. A fresh record gets the current time, a
 * show count of 1, error code 0 and expire time -1, while the six-argument constructor takes all
 * of these from the caller. parseShortCode pulls a short code out of the raw text into a field
 * that toString also prints, and appendParams is a static helper for adding query parameters to a
 * URL.
 */
package com.vivo.mobilead.database;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.ParamManager;
import com.vivo.mobilead.util.LogUtils;

import java.util.Map;

import app.platform.Logger;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class AdRequestInfo {
    private String sessionKey;
    private String rawData;
    private long timestamp;
    private int showCount;
    private int errorCode;
    private long expireTime;
    private String adId;
    private String materialUrl;
    private String landingPage;
    private String trackingId;
    private String requestId;
    private int adType;
    private String shortCode;
    /**
     * Starts at 0 whichever constructor is used; only setLoadState changes it.
     */
    private int loadState = 0;
    private AdModel adModel;
    private int position;
    private String packageName;

    public AdRequestInfo(String data, String sessionKey) {
        this.rawData = data;
        this.sessionKey = sessionKey;
        this.timestamp = System.currentTimeMillis();
        this.showCount = 1;
        this.errorCode = 0;
        this.expireTime = -1;
    }

    /**
     * The initialiser runs before either constructor body, so every instance starts valid; no
     * method in this class changes it, so isValid reports this initial value.
     */
    private boolean valid = true;

    /**
     * Rebuilds a record whose counters and times are already known, so only loadState, valid and
     * the ad fields keep their defaults.
     */
    public AdRequestInfo(String data, String sessionKey, long timestamp
            , int showCount, int errorCode, long expireTime) {
        this.rawData = data;
        this.sessionKey = sessionKey;
        this.timestamp = timestamp;
        this.showCount = showCount;
        this.errorCode = errorCode;
        this.expireTime = expireTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }


    /**
     * Runs only when rawData is non-empty and contains the first marker; it then starts 6
     * characters past where the second marker begins and takes at most 3 characters. If fewer than
     * 3 remain it takes the rest: with length 10 and a start of 8, endIndex 11 exceeds 9, so
     * substring(8) yields 2 characters. When the check fails, the previously parsed value, or
     * null, is returned unchanged.
     */
    public String parseShortCode() {
        if (!TextUtils.isEmpty(rawData) && rawData.contains(StringDecoder.decode(new byte[]{}, 114))) {
            int index = rawData.indexOf(StringDecoder.decode(new byte[]{}, 27)) + 6;
            int endIndex = index + 3;
            if (endIndex > rawData.length() - 1) {
                shortCode = rawData.substring(index);
            } else {
                shortCode = rawData.substring(index, endIndex);
            }
            LogUtils.v(StringDecoder.decode(new byte[]{}, 84), StringCipherKt.decryptToString(new byte[]{}, 228) + shortCode);
        }
        return shortCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }


    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getTrackingId() {
        return trackingId;
    }


    public String getRequestId() {
        return requestId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getShowCount() {
        return showCount;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public String getAdId() {
        return adId;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Maps both null and empty to an empty string so callers need no null check.
     */
    public String getLandingPage() {
        return TextUtils.isEmpty(landingPage) ? "" : landingPage;
    }


    public String getRawData() {
        return rawData;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Labels are decoded on every call, and null fields are printed as the text null by string
     * concatenation.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 237) + expireTime + StringCipherKt.decryptToString(new byte[]{}, 199) + rawData + StringDecoder.decode(new byte[]{}, 245) + timestamp + StringCipherKt.decryptToString(new byte[]{}, 166) +
                showCount + StringDecoder.decode(new byte[]{}, 36) + errorCode + StringDecoder.decode(new byte[]{}, 181) + sessionKey + StringDecoder.decode(new byte[]{}, 81) + adId + StringCipherKt.decryptToString(new byte[]{}, 230) + requestId +
                StringDecoder.decode(new byte[]{}, 150) + materialUrl + StringDecoder.decode(new byte[]{}, 209) + adType + StringDecoder.decode(new byte[]{}, 231) + loadState + StringDecoder.decode(new byte[]{}, 176) +
                shortCode + StringCipherKt.decryptToString(new byte[]{}, 71) + landingPage + StringDecoder.decode(new byte[]{}, 183);
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getLoadState() {
        return loadState;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Each non-empty entry is added through ParamManager.appendParam, feeding one call's result
     * into the next, so the parameter order follows the map's key iteration order. Entries with
     * null or empty values are skipped, and a null map returns url unchanged.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (params != null) {

            for (String key : params.keySet()) {
                String value = params.get(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                url = ParamManager.appendParam(url, key, value);
            }
            // The logged JSON is built from the whole map, so it also shows the entries skipped
            // above.
            JSONObject jsonObject = new JSONObject(params);
            String targetURL = jsonObject.toString();
            Logger.logVerbose(StringDecoder.decode(new byte[]{}, 44), targetURL);
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 228), url);
        }

        return url;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
