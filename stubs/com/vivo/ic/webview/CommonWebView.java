// Stands in for the SDK library's web view: a plain WebView with its cookie-access flag.
package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    protected boolean isCookieAccess;

    public CommonWebView(Context context, boolean isPreLoad) {
        super(context);
    }
}
