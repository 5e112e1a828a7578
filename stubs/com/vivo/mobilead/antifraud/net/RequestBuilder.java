// Stands in for the anti-fraud SDK's report request; its server isn't there, so nothing reads it.
package com.vivo.mobilead.antifraud.net;

public class RequestBuilder {
    private RequestBuilder(String appId, String param, String extra) {
    }

    public static RequestBuilder create(String appId, String param, String extra) {
        return new RequestBuilder(appId, param, extra);
    }
}
