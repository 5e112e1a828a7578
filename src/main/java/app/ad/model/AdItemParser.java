package app.ad.model;

import org.json.JSONObject;

// Fills an AdItem from its JSON, whose keys are the fields' names.
public class AdItemParser {

    public static void parse(AdItem item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.id = json.optInt("id");
        item.name = json.optString("name", null);
        item.priority = json.optInt("priority");
        item.sourceUrl = json.optString("sourceUrl", null);
        JSONObject config = json.optJSONObject("config");
        if (config != null) {
            item.config = new AdConfig(config);
        }
    }
}
