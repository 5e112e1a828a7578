/*
 * Turns a response body into a list of AdModel objects. It reads and logs a status code and
 * message, throws RequestException for any code other than 1, then wraps each element of a JSON
 * array. The type and version given to the constructor only decide whether one error code also
 * disables the exit float.
 */
package com.vivo.mobilead.parser;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.message.ErrorMessages;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;
import com.vivo.mobilead.net.RequestException;
import com.vivo.mobilead.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListParser extends JsonParser2 {

    /**
     * Used only in the error-code check below, not in parsing the list.
     */
    private int type;
    private int version;

    public AdListParser(int type, int version) {
        this.type = type;
        this.version = version;
    }

    @Override
    public Object parseBody(JSONObject body)
            throws RequestException, JSONException {
        if (body != null) {
            int code = JsonParserUtil.getInt(decode(new byte[0], 19), body);
            String msg = JsonParserUtil.getString(decryptToString(new byte[0], 125), body);
            String logMsg = decode(new byte[0], 19) + code
                    + decode(new byte[0], 145) + msg;
            LogUtils.debug(decode(new byte[0], 134), logMsg);
            if (code != 1) {
                // This error code for ad type 5, version 43 also disables the exit float
                if (code == 20240401 && type == 5 && version == 43) {
                    ExitFloatManager.getInstance().setEnabled(false);
                }
                // The code and the server's message both go to ErrorMessages, which builds the
                // exception's code and text.
                throw new RequestException(ErrorMessages.parseCodeA(code), ErrorMessages.getMessageOrDefault(code, msg));
            }

            JSONArray data = JsonParserUtil.getJSONArray(decryptToString(new byte[0], 108), body);
            List<AdModel> rs = new ArrayList<AdModel>();

            // An empty array returns an empty list, while a missing array falls through to the
            // 402121 exception; an element that is not a JSON object makes getJSONObject throw
            // JSONException to the caller.
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    rs.add(new AdModel(data.getJSONObject(i)));
                }
                return rs;
            }
        }
        // Reached when the body is null or a successful body has no array.
        throw new RequestException(402121, decryptToString(new byte[0], 11));
    }

}
