/*
 * Builds an ad API request and parses its JSON reply. The constructor marks the request running
 * and adds device info to `params`. `getUrl` builds the target once and caches it in `cachedBody`.
 * For request type 1 it appends `params` to the URL and encrypts the whole string. For other types
 * it keeps the base URL and encrypts selected entries inside `params`, changing the map in place,
 * so what `buildParams` returns depends on whether `getUrl` ran first. `parseResponse` decodes the
 * body as text, turns it into a `JSONObject` and passes it to the parser.
 */
package com.vivo.mobilead.net;

import android.text.TextUtils;

import com.vivo.mobilead.manager.ParamManager;
import com.vivo.mobilead.parser.JsonParser2;
import com.vivo.mobilead.util.CipherHelper;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.VOpenLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends ApiRequest {
    /**
     * Null or empty means not yet built; once set, `getUrl` returns it without encrypting again.
     */
    private String cachedBody;
    /**
     * Public and mutable: `getUrl` adds, overwrites and removes entries here.
     */
    public HashMap<String, String> params;
    private JsonParser2 parser;

    public JsonRequest(int requestType, String url, HashMap<String, String> params, RequestOptions options, JsonParser2 parser) {
        super(requestType, url, options);
        this.params = params;
        this.parser = parser;
        // Must come before any `getUrl` call, since both encryption paths run only while
        // `isRunning()` is true.
        setRunning(true);
        // A null map is replaced so `collectDeviceInfo` and the later put and remove calls always
        // have a map to work on.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        AdRequestParams.collectDeviceInfo(this.params);
    }

    @Override // com.vivo.mobilead.net.ApiRequest
    public Object parseResponse(NetResponse response) throws RequestException {
        try {
            // Starting empty means an `IOException` while reading leaves an empty body that goes
            // on to the JSON step instead of stopping here.
            byte[] bytes = new byte[0];
            try {
                bytes = HttpUtils.readAllBytes(response.body);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The charset comes from the content type and falls back to a default; an unknown
            // charset throws `UnsupportedEncodingException`, which the outer handler turns into
            // error 402121.
            String bodyString = new String(bytes, HttpUtils.parseParamOrDefault(response.contentType, StringCipherKt.decryptToString(new byte[]{}, 122)));
            String resultString;
            JSONObject resultJson;
            try {
                // A `JSONException` here becomes error 402120 and any other exception becomes
                // 402121; the `RequestException` thrown inside these catch blocks is not caught
                // again by the outer handlers.
                resultString = HttpUtils.passThrough(bodyString);
                resultJson = new JSONObject(resultString);
                LogUtils.info(StringDecoder.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 11) + resultString);
            } catch (JSONException e3) {
                LogUtils.error(StringDecoder.decode(new byte[]{101, 11, 127, 22, 98, 27, 73, 44, 93, 40, 77, 62, 74}, 32), StringDecoder.decode(new byte[]{}, 28), e3);
                throw new RequestException(402120, StringDecoder.decode(new byte[]{}, 164));
            } catch (Exception e4) {
                LogUtils.error(StringCipherKt.decryptToString(new byte[]{72, 51, 69, 70, 98, 66, 104, 104, 77, 49, 89, 110, 85, 106, 100, 69, 77, 65, 61, 61, 10}, 90), StringCipherKt.decryptToString(new byte[]{}, 103), e4);
                throw new RequestException(402121, StringDecoder.decode(new byte[]{}, 108));
            }
            // A missing parser gives a null result, not an error.
            if (this.parser != null) {
                return this.parser.parse(resultJson);
            }
            return null;
        } catch (UnsupportedEncodingException e2) {
            LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 142), e2);
        } catch (JSONException e3) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 8), e3);
        }
        // Reached only after one of the two outer catches has logged.
        throw new RequestException(402121, StringDecoder.decode(new byte[]{}, 72));
    }

    @Override // com.vivo.mobilead.net.ApiRequest
    public Map<String, String> buildParams() {
        // Returns the live map, so any entries `getUrl` added or removed show up here.
        return this.params;
    }

    @Override // com.vivo.mobilead.net.ApiRequest
    public String getUrl() {
        // Stays true when no encryption is tried, so `setCancelled` gets false only when an
        // encryption attempt threw.
        boolean encrypted = true;
        if (TextUtils.isEmpty(this.cachedBody)) {
            CipherHelper cipherHelper = CipherHelper.getInstance();
            String url = super.getUrl();
            if (getRequestType() == 1) {
                String paramUrl = AdRequestParams.appendParams(url, this.params);
                String encryptedStr = "";
                if (isRunning()) {
                    try {
                        encryptedStr = cipherHelper.encrypt(paramUrl, cipherHelper.getKey());
                        encrypted = true;
                    } catch (Throwable e) {
                        VOpenLog.w(StringCipherKt.decryptToString(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 192) + e.getMessage());
                        encryptedStr = "";
                        encrypted = false;
                    }
                }
                // Falls back to the plain parameter URL, with the plain flag true and an empty
                // encrypted string; otherwise the encrypted string becomes the base.
                if (!isRunning() || !encrypted) {
                    this.cachedBody = HttpUtils.appendQueryParam(paramUrl, StringCipherKt.decryptToString(new byte[]{}, 252), HttpUtils.mergeAndRequest(paramUrl, true, "", false));
                } else {
                    this.cachedBody = HttpUtils.appendQueryParam(encryptedStr, StringCipherKt.decryptToString(new byte[]{}, 247), HttpUtils.mergeAndRequest(paramUrl, false, encryptedStr, false));
                }
                LogUtils.info(StringDecoder.decode(new byte[]{}, 220), StringCipherKt.decryptToString(new byte[]{}, 42) + this.cachedBody);
            } else {
                this.cachedBody = url;
                if (isRunning()) {
                    try {
                        byte[] encryptKey = cipherHelper.getKey();
                        // Only keys listed by `getItems` are encrypted; the returned entries
                        // overwrite the matching ones in `params`.
                        Map<String, String> encryptMap = cipherHelper.decryptToMap(AdRequestParams.filterKeys(this.params, AdRequestParams.getItems()), encryptKey);
                        if (encryptMap != null && encryptMap.size() > 0) {
                            this.params.putAll(encryptMap);
                        }
                    } catch (Throwable e2) {
                        // Before reporting, three identifying values are read from `params`, if it
                        // exists, and passed to `reportException` with the exception.
                        encrypted = false;
                        String orderNumber = "";
                        String requestId = "";
                        String token = "";
                        if (this.params != null) {
                            orderNumber = this.params.get(StringCipherKt.decryptToString(new byte[]{}, 48));
                            requestId = this.params.get(StringDecoder.decode(new byte[]{}, 151));
                            token = this.params.get(StringCipherKt.decryptToString(new byte[]{}, 46));
                        }
                        ParamManager.getInstance().reportException(e2, true, orderNumber, requestId, token);
                        VOpenLog.w(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 0) + e2.getMessage());
                    }
                }
                // Runs on both outcomes, with `params` holding the merged entries if encryption
                // succeeded.
                HttpUtils.fetchInto(this.cachedBody, this.params);
                // After a successful encryption, the `getItems` keys are removed from `params`
                // once `fetchInto` has used them; if encryption threw, they stay.
                if (isRunning() && encrypted) {
                    String[] offlineKeys = AdRequestParams.getItems();
                    for (String key : offlineKeys) {
                        this.params.remove(key);
                    }
                }
            }
            // Records encryption success in the cancelled flag; this runs only when `cachedBody`
            // is first built.
            setCancelled(encrypted);
        }
        return this.cachedBody;
    }
}
