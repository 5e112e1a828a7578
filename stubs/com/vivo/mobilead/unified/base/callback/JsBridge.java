// Stand-in for the ad SDK's script bridge of an overlay web page; the SDK's page calls aren't there.
package com.vivo.mobilead.unified.base.callback;

import android.content.Context;
import android.webkit.WebView;

public class JsBridge {
    public JsBridge(Context context, WebView webView, LightComponentsListener listener) {
    }
}
