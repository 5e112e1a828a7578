/*
 * Models one ad parsed from JSON and keeps the raw JSON object. Its description, tracking URLs and
 * status getters all read through the attached AdConfig's settings, so config must be set before
 * they are called.
 */
package app.ad.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdItem {

    public int id;
    public String name;
    public int priority;
    public String sourceUrl;
    public JSONObject json;
    /**
     * Starts at -1 and is volatile, so a write from one thread is seen by readers on other
     * threads.
     */
    public volatile int status = -1;
    public int displayMode;
    public AdConfig config;

    public AdItem(JSONObject json) {
        this.json = json;
        AdItemParser.parse(this, json);
        // Runs after parsing so that it sees the parsed name: a null or empty name gives mode 4,
        // any other name gives mode 1.
        this.displayMode = TextUtils.isEmpty(name) ? 4 : 1;
    }

    public String getDesc() {
        return this.config.settings.desc;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public JSONArray getTrackingUrls() {
        return config.settings.trackingUrls;
    }

    public int getStatus() {
        return config.settings.status;
    }
}
