/*
 * Makes sure a URL's content is available, treating a primary disk-cache hit as done and otherwise
 * fetching the URL with retries. The outcome goes to an optional callback, and the method returns
 * 0 for success or 1 for failure.
 */
package com.vivo.mobilead.net;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.util.LogUtils;

import java.util.concurrent.Callable;

import app.crypto.StringDecoder;

public class PreloadTask implements Callable<Integer> {

    private String url;
    private PreloadCallback callback;

    public PreloadTask(String adid, String url, PreloadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public Integer call() throws Exception {
        int statusCode = 1;
        // A null URL fails at once with code 402122, before any cache lookup or network use.
        if(url == null) {
            if(callback != null) {
                callback.onFailure(new AdError(402122, StringDecoder.decode(new byte[]{}, 241), null, null));
            }
            return statusCode;
        }

        boolean hasCache = DiskCache.getInstance().hasPrimary(url);
        String hasCacheResult = StringDecoder.decode(new byte[]{}, 15) + hasCache;
        LogUtils.info(StringDecoder.decode(new byte[]{}, 12), hasCacheResult);
        // A cache hit reports success without any network request.
        if(hasCache) {
            if(callback != null) {
                callback.onSuccess();
            }
            return 0;
        }
        HttpRequest request = new HttpRequest(url, null);
        HttpRequestTask task = new HttpRequestTask(request);
        try {
            // Up to 3 attempts are made, and the returned value is discarded. Only a
            // RequestException counts as failure, and its code and message pass straight into the
            // AdError.
            task.executeWithRetry(3);
        } catch (RequestException e) {
            if(callback != null) {
                callback.onFailure(new AdError(e.getErrorCode(), e.getErrorMsg(), null, null));
            }
            return statusCode;
        }
        if(callback != null) {
            callback.onSuccess();
        }
        return 0;
    }
}
