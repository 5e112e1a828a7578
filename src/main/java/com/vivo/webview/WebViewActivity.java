/*
 * An activity hosting a WebView whose onCreate, setupWebView, loadPage and onPause are native. Its
 * public fields and the static setLoaded, getText and getUrl helpers read or change the state of a
 * given instance. The nested JsInterface is an inner class, so each of its instances belongs to
 * one activity.
 */
package com.vivo.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.util._0QEaZ0I;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.crypto.StringCipherKt;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public String text = StringCipherKt.decryptToString(new byte[]{}, 33);
    public String url;
    /**
     * Starts false for each instance; Java code here changes it only through setLoaded, which
     * returns the value it stored.
     */
    public boolean loaded = false;

    static {
        _0QEaZ0I.classes3Init0(587);
    }

    public static boolean setLoaded(WebViewActivity activity, boolean loaded) {
        activity.loaded = loaded;
        return loaded;
    }

    public static String getText(WebViewActivity activity) {
        return activity.text;
    }

    public static String getUrl(WebViewActivity activity) {
        return activity.url;
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    /**
     * The annotation only silences lint's warning about enabling JavaScript; it has no effect at
     * runtime.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final native void setupWebView();

    public final native void loadPage();

    // JS接口：网页调用Java方法
    public final class JsInterface {
        static {
            _0QEaZ0I.classes3Init0(779);
        }

        @JavascriptInterface
        public native void showDescription(String text);
    }

    @Override
    public native void onPause();
}
