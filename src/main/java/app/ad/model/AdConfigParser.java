/*
 * Copies enabled and verified into the AdConfig, where missing keys become false. Only when a
 * settings object is present does it replace config.settings with a new AdSettings built from it.
 * A null JSON leaves the config unchanged.
 */
package app.ad.model;

import org.json.JSONObject;

// Fills an AdConfig from its JSON, whose keys are the fields' names.
public class AdConfigParser {

    public static void parse(AdConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.enabled = json.optBoolean("enabled");
        config.verified = json.optBoolean("verified");
        JSONObject settings = json.optJSONObject("settings");
        if (settings != null) {
            config.settings = new AdSettings();
            // The null fallback makes a missing desc null rather than an empty string.
            config.settings.desc = settings.optString("desc", null);
            config.settings.trackingUrls = settings.optJSONArray("trackingUrls");
            config.settings.status = settings.optInt("status");
        }
    }
}
