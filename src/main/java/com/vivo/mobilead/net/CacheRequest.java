/*
 * Fetches a URL and, under one lock shared by every CacheRequest, works out the body length and
 * hands the response stream to DiskCache under that same URL. Only the length goes back to the
 * caller; buildParams adds no request parameters.
 */
package com.vivo.mobilead.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;
import com.vivo.mobilead.cache.DiskCache;

public class CacheRequest extends ApiRequest<CacheRequest.Response2> {

    private String cacheUrl;

    // Serializes parsing and caching of responses
    private static byte[] lock = new byte[0];

    public CacheRequest(String url, RequestOptions options) {
        super(1, url, options);
        cacheUrl = url;
    }

    @Override
    public Map<String, String> buildParams() {
        return null;
    }

    @Override
    public Response2 parseResponse(NetResponse netResponse) {
        Response2 callbackResponse = null;
        synchronized (lock) {
            callbackResponse = new Response2();
            try {
                if (netResponse != null) {
                    if (netResponse.stream != null) {
                        // available() counts only bytes readable without blocking, so it can be 0
                        // or less than the full body; an IOException leaves the length at 0.
                        callbackResponse.contentLength = netResponse.stream.available();
                    }
                }
            } catch (IOException e) {
            }
            try {
                // Fall back to a response header when the stream reports no available bytes
                if (callbackResponse.contentLength == 0 && netResponse != null && netResponse.headers != null
                        && netResponse.headers.containsKey(decryptToString(new byte[0], 253))) {
                    // A header value of "2048" gives 2048, while a non-numeric value throws
                    // NumberFormatException, which the catch swallows, leaving 0.
                    String result = netResponse.headers.get(decode(new byte[0], 196));
                    if (!TextUtils.isEmpty(result)) {
                        callbackResponse.contentLength = Long.parseLong(result);
                    }
                }
            } catch (Exception e) {
            }

            // The length is worked out before saveFile receives the same stream.
            if (netResponse != null && netResponse.stream != null) {
                DiskCache.getInstance().saveFile(cacheUrl, netResponse.stream);
            }
        }
        // Never null: a null netResponse still yields a Response2 whose contentLength is 0.
        return callbackResponse;
    }


    public static class Response2 {
        public long contentLength = 0;
    }

}
