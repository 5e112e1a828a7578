/*
 * Parses one page request into its event name, params object, source and callback id, each read
 * from the JSON under a decoded key. Only the callback id and the params have getters; the name
 * and source appear only in toString.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import com.vivo.ic.webview.JsonParserUtil;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

/**
 * js_sdk之间交互的协议
 */
public class JsMessage {

    private String eventName;
    private JSONObject data; // params
    private String callbackId;
    private String source;

    /**
     * Fields are read with the JsonParserUtil from the webview library, not the jsonparser one
     * that the view uses.
     */
    public JsMessage(JSONObject jsonObject) {
        eventName = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 181), jsonObject);
        data = JsonParserUtil.getObject(StringCipherKt.decryptToString(new byte[]{}, 178), jsonObject);
        source = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 211), jsonObject);
        callbackId = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 215), jsonObject);
    }

    public String getCallbackId() {
        return callbackId;
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public String toString() {
        return StringCipherKt.decryptToString(new byte[]{}, 90) + eventName + "'"
                + StringCipherKt.decryptToString(new byte[]{}, 159) + data
                + StringCipherKt.decryptToString(new byte[]{}, 90) + callbackId + "'"
                + StringDecoder.decode(new byte[]{}, 69) + source + "'}";
    }
}
