// Stand-in for the ad SDK's script bridge of an overlay web page: holds the page's listener; the SDK's page calls aren't there.
package com.vivo.mobilead.unified.base.callback;

import android.content.Context;
import android.webkit.WebView;

public class JsBridge {
    private final Context context;
    private final WebView webView;
    private final LightComponentsListener listener;

    public JsBridge(Context context, WebView webView, LightComponentsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }
}
