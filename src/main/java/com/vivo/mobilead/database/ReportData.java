/*
 * Carries one report entry made of key, value, source and detail, set through setters and
 * serialised by toJson. source and detail start as empty strings, so they appear in the JSON even
 * when never set.
 */
package com.vivo.mobilead.database;

import com.vivo.mobilead.util.LogUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class ReportData {
    private String key;
    private String value;
    private String source ;
    private String detail;

    public ReportData() {
        source = "";
        detail = "";
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }




    /**
     * org.json removes a key whose value is null, so an unset key or value field is left out of
     * the result. On any exception the error is logged and null is returned, which callers must
     * check for.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipherKt.decryptToString(new byte[]{}, 57), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 43), value);
            jsonObject.put(StringCipherKt.decryptToString(new byte[]{}, 147), source);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 184), detail);
            return jsonObject;
        } catch (Exception e) {
            String logText = StringDecoder.decode(new byte[]{}, 33) + e;
            LogUtils.i(StringCipherKt.decryptToString(new byte[]{}, 63), logText);
        }
        return null;
    }
}
