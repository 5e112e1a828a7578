// Stand-in for the ad SDK's web client of an ad page: a plain WebViewClient; the SDK's own link handling isn't there.
package com.vivo.mobilead.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.mobilead.nnative.viewcallback.S2View;

import org.json.JSONObject;

public class BaseWebViewClient extends WebViewClient {
    public BaseWebViewClient(Context context, WebView webView, S2View view, JSONObject clientParam, boolean preload) {
    }
}
