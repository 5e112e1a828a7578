/*
 * Base for JSON response parsers: parse rejects a null response with RequestException 402123 and
 * hands anything else to the subclass's parseBody.
 */
package com.vivo.mobilead.parser;

import static app.crypto.StringCipherKt.decryptToString;
import com.vivo.mobilead.net.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser2 extends BaseParser{

    /**
     * Because of this check, parseBody called through parse never receives null.
     */
    public Object parse(JSONObject response)
            throws RequestException, JSONException {
        if (response == null) {
            throw new RequestException(402123, decryptToString(new byte[0], 43));
        } else {
            return parseBody(response);
        }
    }

    /**
     * 子类需要重新实现的解析过程的方法，实现对后台数据结构体的解析
     */
    public abstract Object parseBody(JSONObject response) throws RequestException, JSONException;
}
