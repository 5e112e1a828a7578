// Stands in for the ad SDK's HTTP response: the body stream and the response headers.
package com.vivo.mobilead.net;

import java.io.InputStream;
import java.util.Map;

public class NetResponse {
    public final InputStream stream;
    public final InputStream body;
    public final Map<String, String> headers;
    public final Map<String, String> contentType;

    public NetResponse(InputStream stream, Map<String, String> headers) {
        this.stream = stream;
        this.body = stream;
        this.headers = headers;
        this.contentType = headers;
    }
}
