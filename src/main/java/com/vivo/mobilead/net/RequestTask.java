/*
 * Fetches an ad configuration: the constructor builds a JsonRequest to ApiConfig.SERVER_URL
 * carrying the config URL and a timestamp, and call runs it through HttpRequestTask on the calling
 * thread, reporting to the optional listener.
 */
package com.vivo.mobilead.net;

import com.vivo.mobilead.model.AdResponse;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.parser.AdModelParser;
import com.vivo.mobilead.util.CommonUtils;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class RequestTask implements Callable<AdResponse> {

    private JsonRequest request;

    private ResponseListener listener;

    public RequestTask(final String configUrl, ResponseListener listener) {
        this.listener = listener;
        HashMap<String, String> allParams = new HashMap<>();
        allParams.put(StringCipherKt.decryptToString(new byte[]{}, 90), configUrl);
        // Taken once at construction, so a task called later still sends its creation time.
        String unixTime = String.valueOf(CommonUtils.getTimestamp());
        allParams.put(StringDecoder.decode(new byte[]{}, 9), unixTime);
        request = new JsonRequest(2, ApiConfig.SERVER_URL, allParams, null, new AdModelParser());
    }

    @Override
    public AdResponse call() throws Exception {
        AdResponse response = null;
        HttpRequestTask httpRequestTask = new HttpRequestTask(request);
        try {
            // The cast relies on the AdModelParser given above producing an AdResponse.
            response = (AdResponse) httpRequestTask.execute();
            if (listener != null) {
                listener.onSuccess(response);
            }
        } catch (RequestException e) {
            if (listener != null) {
                listener.onError(e.getErrorCode(), e.getErrorMsg());
            }
        }
        return response;
    }
}
