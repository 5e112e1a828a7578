// Stands in for the ad SDK's request callback: receives the parsed result.
package com.vivo.mobilead.net;

public interface RequestOptions {
    void onResult(Object result);
}
