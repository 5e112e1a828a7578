// Stand-in for the sign-in/billing SDK's response parser base.
package com.vivo.unionsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataParser {
    public abstract DataResult parseData(JSONObject json) throws JSONException;

    public boolean ignorResultCodeCheck() {
        return false;
    }
}
