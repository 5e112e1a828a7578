/*
 * Converts a JSON response into a ConfigData result by looking up one nested object and copying
 * its int and string fields onto the result.
 */
package com.vivo.sdkplugin.parsers;

import com.vivo.sdkplugin.model.ConfigData;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.utils.JsonParser;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class ConfigParser extends DataParser {

    @Override
    public DataResult parseData(JSONObject response) {
        ConfigData result = new ConfigData();
        // The nested object is looked up under a key returned by StringDecoder; when the lookup
        // gives null the method still returns an empty ConfigData, so this method never returns
        // null.
        JSONObject msgObject = JsonParser.getJSONObject(response, StringDecoder.decode(new byte[]{}, 28));

        if (msgObject != null) {
            // Code, status, type and level are read as ints, and message, url and name as strings;
            // what a missing key yields is decided inside JsonParser, not here.
            result.setCode(JsonParser.getInt(msgObject, StringDecoder.decode(new byte[]{}, 153)));
            result.setMessage(JsonParser.getString(msgObject, StringDecoder.decode(new byte[]{}, 0)));
            result.setType(JsonParser.getInt(msgObject, StringCipherKt.decryptToString(new byte[]{}, 8)));
            result.setUrl(JsonParser.getString(msgObject, StringCipherKt.decryptToString(new byte[]{}, 144)));
            result.setName(JsonParser.getString(msgObject, StringCipherKt.decryptToString(new byte[]{}, 57)));
            result.setStatus(JsonParser.getInt(msgObject, StringDecoder.decode(new byte[]{}, 1)));
            result.setLevel(JsonParser.getInt(msgObject, StringCipherKt.decryptToString(new byte[]{}, 87)));
        }

        return result;
    }
}
