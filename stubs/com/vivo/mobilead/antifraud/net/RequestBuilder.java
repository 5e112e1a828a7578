// Stands in for the anti-fraud SDK's report request: the app id and the request's parameters.
package com.vivo.mobilead.antifraud.net;

public class RequestBuilder {
    private final String appId;
    private final String param;
    private final String extra;

    private RequestBuilder(String appId, String param, String extra) {
        this.appId = appId;
        this.param = param;
        this.extra = extra;
    }

    public static RequestBuilder create(String appId, String param, String extra) {
        return new RequestBuilder(appId, param, extra);
    }
}
