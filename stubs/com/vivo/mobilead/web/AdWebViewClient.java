// Stand-in for the ad SDK's web client of an overlay ad page: a plain WebViewClient; the SDK's own link handling isn't there.
package com.vivo.mobilead.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.nnative.viewcallback.S9View;

import org.json.JSONObject;

public class AdWebViewClient extends WebViewClient {
    public AdWebViewClient(Context context, WebView webView, S9View view, JSONObject clientParam, boolean preload,
                           AdModel adModel) {
    }
}
