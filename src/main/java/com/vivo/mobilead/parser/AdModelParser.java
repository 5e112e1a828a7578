/*
 * Turns a response body into one AdResponse. It logs the whole body, then its status code and
 * message, and throws RequestException for any code other than 1. On success the nested data
 * object goes to AdResponseManager, which builds the result; a null body returns null.
 */
package com.vivo.mobilead.parser;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.manager.AdResponseManager;
import com.vivo.mobilead.model.AdResponse;
import com.vivo.mobilead.unified.base.message.ErrorMessages;
import com.vivo.mobilead.net.RequestException;
import com.vivo.mobilead.util.LogUtils;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModelParser extends JsonParser2 {
    public AdModelParser() {
    }

    @Override
    public Object parseBody(JSONObject object) throws RequestException, JSONException {
        AdResponse adResponse = null;
        if (object != null) {
            String log = decode(new byte[0], 47) + object;
            LogUtils.debug(decode(new byte[0], 98), log);
            int code = JsonParserUtil.getInt(decode(new byte[0], 254), object);
            String msg = JsonParserUtil.getString(decryptToString(new byte[0], 163), object);
            String logMsg = decode(new byte[0], 19) + code + decode(new byte[0], 239) + msg;
            LogUtils.debug(decode(new byte[0], 185), logMsg);
            if (code != 1) {
                throw new RequestException(ErrorMessages.parseCodeA(code), ErrorMessages.getMessageOrDefault(code, msg));
            } else {
                JSONObject data = JsonParserUtil.getObject(decryptToString(new byte[0], 89), object);
                // A missing data object is only logged, and buildAdResponse still receives null,
                // so what that yields depends on AdResponseManager.
                if (data == null) {
                    LogUtils.debug(decode(new byte[0], 156), decryptToString(new byte[0], 162));
                } else {
                    LogUtils.debug(decryptToString(new byte[0], 4), decode(new byte[0], 202));
                }
                adResponse = AdResponseManager.getInstance().buildAdResponse(data);
            }
        }

        // Null only when the body was null, which cannot happen through JsonParser2.parse.
        return adResponse;
    }
}
