/*
 * Holds an ad configuration's enabled and verified flags plus its settings, with every field
 * filled in from JSON by AdConfigParser.
 */
package app.ad.model;

import org.json.JSONObject;

public class AdConfig {

    public boolean enabled;
    public boolean verified;
    public AdSettings settings;
    public AdConfig(JSONObject json) {
        AdConfigParser.parse(this, json);
    }

}
