/*
 * A WebViewClient whose page-start, page-finish, URL-override, request-interception and error
 * callbacks are all native, with classes3Init0(567) run at class initialization.
 */
package com.vivo.webview;

import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClient extends WebViewClient {
    static {
        _0QEaZ0I.classes3Init0(567);
    }

    /**
     * The activity argument is not stored in any field, so this object keeps no Java reference to
     * it.
     */
    public WebClient(WebViewActivity activity) {
    }

    @Override
    public native void onPageStarted(WebView view, String url, Bitmap favicon);

    @Override
    public native boolean shouldOverrideUrlLoading(WebView view, String url);

    @Override
    public native WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    @Override
    public native void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    @Override
    public native void onPageFinished(WebView webView, String str);
}
