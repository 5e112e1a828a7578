/*
 * Asks a server whether a configuration switch is on for a package and openId, and maps the answer
 * to an integer code for a ChannelCallback. The inline parser builds a CacheEntry from the
 * response's code, message and enabled fields. The listener casts the result back to CacheEntry
 * and picks the code: 1 or 0 for the switch state, -2 for an unsuccessful reply or for a failure
 * with a nonzero error code, and -1 for any other failure.
 */
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.request.DataLoadListener;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

/**
 * 配置开关请求者
 */
public class ConfigRequester {

    public static void requestConfig(String openId, String packageName, final ChannelInfoManager.ChannelCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 169), packageName);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 86), openId);
        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                // A null error or error code 0 gives -1 and anything else gives -2; neither
                // failure passes a message.
                if (null != error && error.getErrorCode() != 0) {
                    callback.onResult(-2, null);
                } else {
                    callback.onResult(-1, null);
                }

            }

            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // The cast holds because the parser below always returns a CacheEntry.
                CacheEntry entry = (CacheEntry) dataResult;
                if (entry.isSuccess()) {
                    // The server message is passed on whether or not the reply counts as a
                    // success.
                    callback.onResult(entry.isEnabled() ? 1 : 0, entry.getMessage());
                } else {
                    callback.onResult(-2, entry.getMessage());
                }
            }
        };
        DataParser parser = new DataParser() {
            @Override
            public DataResult parseData(JSONObject data) {
                CacheEntry entry = new CacheEntry();
                // Each field is read by its key through JsonParser, and the entry carries the
                // fields to onDataLoadSucceeded.
                entry.setCode(JsonParser.getInt(data, StringDecoder.decode(new byte[]{}, 177)));
                entry.setMessage(JsonParser.getString(data, StringCipherKt.decryptToString(new byte[]{}, 185)));
                entry.setEnabled(JsonParser.getBoolean(data, StringCipherKt.decryptToString(new byte[]{}, 210)));
                return entry;
            }
        };
        // The endpoint comes from a decrypted string, not from an ApiUrls constant.
        DataLoader.load(StringCipherKt.decryptToString(new byte[]{}, 34), params, listener, parser);
    }

}
