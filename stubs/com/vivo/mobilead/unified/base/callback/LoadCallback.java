// Stand-in for the ad SDK's cache-load callback.
package com.vivo.mobilead.unified.base.callback;

public interface LoadCallback {
    void onLoaded(String url, Object result);
}
