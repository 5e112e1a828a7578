// Stand-in for the ad SDK's material download request: stores the fetched body in the primary disk cache.
package com.vivo.mobilead.net;

import com.vivo.mobilead.cache.DiskCache;

import java.util.Map;

public class HttpRequest extends ApiRequest<HttpRequest.Result> {

    public static class Result {
        public boolean success;
    }

    public HttpRequest(String url, RequestOptions options) {
        super(1, url, options);
    }

    @Override
    public Map<String, String> buildParams() {
        return null;
    }

    @Override
    public Result parseResponse(NetResponse response) {
        Result result = new Result();
        result.success = response != null && response.stream != null
                && DiskCache.getInstance().putPrimary(getUrl(), response.stream);
        return result;
    }
}
