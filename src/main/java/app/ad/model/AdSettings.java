/*
 * Plain public fields for an ad's settings, filled by AdConfigParser.
 */
package app.ad.model;

import org.json.JSONArray;

public class AdSettings {

    public String desc;
    public JSONArray trackingUrls;
    public int status;
}
