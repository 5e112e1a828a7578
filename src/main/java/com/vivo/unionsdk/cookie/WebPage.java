/*
 * Hosts a full-screen WebView inside the SDK's dialog activity and loads a URL taken from the
 * launch parameters. It also exposes a JavaScript bridge through which the page reports login,
 * logout, payment and cookie events back to the SDK. onCreate builds the views, configures the
 * WebView and its clients, then calls loadUrl, which attaches the bridge and loads the page only
 * when isAllowedUrl accepts the URL. Navigations caught in shouldOverrideUrlLoading update
 * currentUrl, and the bridge methods that check a URL re-check that value before acting. onDestroy
 * reports an unfinished login or payment according to loginMode, then tears down the WebView.
 */
package com.vivo.unionsdk.cookie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.sdkplugin.AntiAddictionManager;
import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.core.AccountCookieManager;
import com.vivo.unionsdk.core.LoginManager;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.pay.PayController;
import com.vivo.unionsdk.ui.BaseDialog;
import com.vivo.unionsdk.utils.DensityUtil;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class WebPage extends BaseDialog {

    private WebView webView;
    private TextView tipView;
    private ProgressBar progressBarView;

    /**
     * Stays -1 unless parseLoginMode reads a valid integer; notifyLoginResult acts only on 0
     * (login) or 1 (payment), so -1 means nothing is reported on destroy.
     */
    private int loginMode = -1;
    /**
     * Volatile because it is written on the UI thread by shouldOverrideUrlLoading and loadUrl, but
     * read by JsBridge methods, which the WebView calls on its own JavaScript thread rather than
     * the UI thread.
     */
    private volatile String currentUrl;
    /**
     * Set by JsBridge.clearHistory for a deferred clear and consumed once in
     * doUpdateVisitedHistory.
     */
    private boolean historyClearPending;
    /**
     * Set only by a successful onVivoAccountLogin bridge call; if it is still false when a
     * login-mode page is destroyed, a failed login is reported.
     */
    private boolean loggedIn;
    private boolean killProcessOnExit = false;
    /**
     * The URL after loadUrl appended its extra parameter; unlike currentUrl it is not updated by
     * later in-page navigation.
     */
    private String loadedUrl;

    public WebPage(Activity activity, Map<String, String> parameters) {
        super(activity, parameters);
    }

    private void initViews() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so input fields in the page
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout parentLayout = new RelativeLayout(activity);

        webView = new WebView(activity);
        parentLayout.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The tip covers the whole WebView with an opaque white background and stays GONE until a
        // main-frame load error makes it visible.
        tipView = new TextView(activity);
        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.addView(tipView, tipParams);
        tipView.setText(StringDecoder.decode(new byte[]{},
                172));
        tipView.setBackgroundColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(View.GONE);

        // Tapping the error tip hides it and reloads the page
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener sits on the WebView underneath the tip; returning false while the
                // tip is hidden lets the WebView handle touches normally.
                if (getTipView().getVisibility() != View.VISIBLE) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getTipView().setVisibility(View.GONE);
                    if (getWebView() != null) {
                        getWebView().reload();
                    }
                }
                // While the tip is shown every touch is consumed, so the failed page underneath
                // cannot be interacted with; only ACTION_UP triggers the reload.
                return true;
            }
        });

        // A horizontal bar 2dp high pinned to the top; its progress is driven by onProgressChanged
        // and its visibility by onPageStarted and onPageFinished.
        progressBarView = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        parentLayout.addView(progressBarView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 2.0F)));

        // The layout replaces the host activity's content rather than being added to a dialog
        // window.
        activity.setContentView(parentLayout);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName(StringCipherKt.decryptToString(
                new byte[]{},
                72));

        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(true);
        // This later call overrides the LOAD_DEFAULT set above, so pages are fetched without using
        // the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Removes these named interfaces before any page loads, so only the bridge added in
        // loadUrl is reachable from JavaScript.
        webView.removeJavascriptInterface(StringCipherKt.decryptToString(new byte[]{}, 18));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                213));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                218));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LOG.d(StringDecoder.decode(new byte[]{}, 64),
                        StringDecoder.decode(new byte[]{}, 27) + url);
                getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures such as images or scripts are ignored; only a failure of
                // the page itself swaps in the replacement URL and shows the tap-to-reload tip.
                if (!request.isForMainFrame()) {
                    return;
                }
                view.loadUrl(StringDecoder.decode(
                        new byte[]{},
                        107));
                getTipView().setVisibility(View.VISIBLE);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The flag is cleared before clearHistory runs, so one clearHistory(nonzero)
                // bridge call clears the history exactly once, after the next history update.
                if (isHistoryClearPending() && getWebView() != null) {
                    setHistoryClearPending(false);
                    getWebView().clearHistory();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a null URL itself.
                if (url == null) {
                    return false;
                }
                LOG.d(StringCipherKt.decryptToString(
                        new byte[]{},
                        156),
                        StringCipherKt.decryptToString(
                                new byte[]{},
                                157) + url);
                if (URLUtil.isNetworkUrl(url)) {
                    // Returning true for a rejected URL consumes the navigation, so the WebView
                    // stays on the current page and currentUrl is left unchanged.
                    if (!isAllowedUrl(url)) {
                        LOG.e(StringDecoder.decode(
                                new byte[]{},
                                49),
                                StringDecoder.decode(
                                        new byte[]{},
                                        149));
                        return true;
                    }
                    // Recording the URL here is what later lets the bridge methods accept or
                    // reject calls from the page being navigated to.
                    setCurrentUrl(url);
                    String viewUrl = view.getUrl();
                    LOG.d(StringDecoder.decode(new byte[]{}, 204),
                            StringDecoder.decode(new byte[]{}, 4) + viewUrl);
                    // On the first navigation the view has no URL yet, so there is no previous
                    // page to send in the header and the URL is loaded plainly.
                    if (TextUtils.isEmpty(viewUrl)) {
                        view.loadUrl(url);
                    } else {
                        Map<String, String> headers = new HashMap<>();
                        try {
                            // The header value is the current page URL as reduced by
                            // UrlHelpers.getPureUrl; if building it throws, the load falls back to
                            // a plain loadUrl without headers.
                            String referer = UrlHelpers.getPureUrl(view.getUrl());
                            headers.put(StringCipherKt.decryptToString(
                                    new byte[]{},
                                    77),
                                    referer);
                            view.loadUrl(url, headers);
                        } catch (Exception e) {
                            LOG.d(StringDecoder.decode(
                                    new byte[]{},
                                    7),
                                    StringCipherKt.decryptToString(
                                            new byte[]{},
                                            121), e);
                            view.loadUrl(url);
                        }
                    }
                    // The navigation is always reloaded explicitly by view.loadUrl, so returning
                    // true keeps the WebView from loading it a second time.
                    return true;
                } else {
                    // Non-web schemes are handed to other apps
                    try {
                        Uri uri = Uri.parse(url);
                        // Any non-http(s) scheme is wrapped in an Intent and started from the host
                        // activity; if no app handles it, the exception is only logged and the
                        // WebView still does not load it.
                        Intent intent = new Intent(StringCipherKt.decryptToString(
                                new byte[]{},
                                41),
                                uri);
                        getWindowActivity().startActivity(intent);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        LOG.d(StringDecoder.decode(new byte[]{}, 47),
                                message);
                    }
                    return true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                getProgressBar().setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are never handled inside the WebView; the URL goes to an external
                // browser instead.
                Helpers.openByBrowser(getMainActivity(), url);
                // When the download URL is the page currently shown, the view steps back to the
                // previous history entry.
                if (TextUtils.equals(url, getWebView().getUrl())) {
                    getWebView().goBack();
                }
            }
        });
    }

    /**
     * Package-private and static so it can be used without an instance; loadUrl,
     * shouldOverrideUrlLoading and every checkAllowedUrl call depend on it.
     */
    static boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        String[] allowedHosts = {};
        Uri uri = Uri.parse(url);
        // URLs carrying user info before the host are rejected outright, before the host is even
        // logged.
        if (uri.getUserInfo() != null) {
            return false;
        }
        String host = uri.getHost();
        LOG.d(StringDecoder.decode(
                new byte[]{},
                73),
                StringCipherKt.decryptToString(
                        new byte[]{},
                        14) + host);

        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // A host containing the decoded marker string is rejected without consulting the list;
        // otherwise it is accepted only if matchesHost returns true for some entry of
        // allowedHosts.
        if (!host.contains(StringDecoder.decode(new byte[]{}, 120))) {
            for (String allowHost : allowedHosts) {
                if (matchesHost(host, allowHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts an exact case-insensitive match or a subdomain of allowHost.
     */
    private static boolean matchesHost(String host, String allowHost) {
        if (TextUtils.isEmpty(allowHost)) {
            return false;
        }
        if (host.equalsIgnoreCase(allowHost)) {
            return true;
        }
        // Example: allowHost "example.com" gives suffix ".example.com" (12 chars); host
        // "pay.example.com" (15 chars) is compared from offset 3 and matches, while
        // "badexample.com" compared from offset 2 gives "dexample.com" and fails.
        String suffix = allowHost.startsWith(".") ? allowHost : "." + allowHost;
        // If the suffix is longer than the host the start offset is negative, and regionMatches
        // then returns false.
        return host.regionMatches(true, host.length() - suffix.length(), suffix, 0, suffix.length());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initViews calls setContentView, because Android only accepts window
        // features before content is added.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initViews has to come first because it creates the WebView that initWebView configures.
        initViews();
        initWebView();
        parseLoginMode(params.get(StringCipherKt.decryptToString(
                new byte[]{},
                249)));
        loadUrl(params.get(StringDecoder.decode(new byte[]{},
                226)));
        if (!TextUtils.isEmpty(params.get(StringDecoder.decode(
                new byte[]{}, 108)))) {
            // Boolean.parseBoolean yields true only for "true" in any case, so any other non-empty
            // value disables killing the process.
            killProcessOnExit = Boolean.parseBoolean(params.get(
                    StringCipherKt.decryptToString(new byte[]{},
                            94))
            );
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the page history; only when there is nothing to go back to does the
        // dialog close, optionally killing the process.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (killProcessOnExit) {
            Helpers.killCurrentProcess();
        }
        return super.onBackPressed();
    }

    private void parseLoginMode(String modeStr) {
        try {
            if (!TextUtils.isEmpty(modeStr)) {
                // A non-numeric value throws NumberFormatException, which is logged and leaves
                // loginMode at -1.
                loginMode = Integer.valueOf(modeStr);
            }
        } catch (NumberFormatException e) {
            String message = e.toString();
            LOG.i(StringCipherKt.decryptToString(
                    new byte[]{},
                    227),
                    message);
        }
    }

    // The JS bridge is only exposed when the page belongs to an allowed host
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A rejected URL is never loaded, and the named interface is removed so no bridge stays
        // attached to the view.
        if (!isAllowedUrl(url)) {
            if (webView != null) {
                webView.removeJavascriptInterface(
                        StringDecoder.decode(new byte[]{}, 169));
            }
            return;
        }
        if (webView != null) {
            webView.addJavascriptInterface(new JsBridge(),
                    StringDecoder.decode(new byte[]{},
                            129));
            Map<String, String> headers = new HashMap<>();
            headers.put(StringCipherKt.decryptToString(
                    new byte[]{},
                    209),
                    StringDecoder.decode(new byte[]{}, 190));
            // The extra parameter is appended to the URL as given, and the cookie helper is fed
            // the resulting URL before the load starts.
            loadedUrl = UrlHelpers.appendParams(url, headers);
            CookieHelper.putCommonParams(activity, loadedUrl);
            // Set before the load so bridge calls made while the first page is loading already see
            // the loaded URL.
            currentUrl = loadedUrl;
            webView.loadUrl(loadedUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9527:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Runs before the WebView is torn down so the login or payment outcome is reported even
        // when the page is closed without a result.
        notifyLoginResult();
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulled so the null checks in onBackPressed, the touch listener and the bridge see
            // that the view is gone.
            webView = null;
        }
        super.onDestroy();
    }

    private void notifyLoginResult() {
        if (loginMode == 0) {
            // A login page closed without onVivoAccountLogin reports result 1 with no account
            // data.
            if (!loggedIn) {
                LoginManager.getInstance().notifyLoginResult(
                        1, null, -1);
            }
        } else if (loginMode == 1) {
            // In payment mode, an open payment is told the page was closed; nothing happens if no
            // payment is in progress.
            if (PayController.getInstance().isPaying()) {
                PayController.getInstance().onPayClosed((Context) activity);
            }
        }
    }

    /**
     * Methods here are invoked from page JavaScript on the WebView's JavaScript thread; each
     * catches Throwable and reports it so exceptions never reach the WebView.
     */
    public class JsBridge {

        @JavascriptInterface
        public void doAntiAddiction(String orderInfo, boolean isLogin) {
            LOG.i(StringCipherKt.decryptToString(
                    new byte[]{},
                    244),
                    StringCipherKt.decryptToString(
                            new byte[]{},
                            106));
            try {
                // Calls are ignored unless the page currently shown passes isAllowedUrl.
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
                AntiAddictionManager.getInstance().handleAntiAddiction(getParentActivity().getApplicationContext(),
                        orderInfo, isLogin);
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void onVivoAccountLogin(String rawToken) {
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
                // Marked before parsing the token, so even if parsing later throws, onDestroy will
                // not report a failed login.
                setLoggedIn(true);
                final String cookie = CookieHelper.getCookie2(rawToken);
                final CacheItem cacheItem = CookieHelper.parseOrder(rawToken);
                LoginManager.getInstance().setLoginInfo(cacheItem);
                PageCache.getInstance().register(getAppPackage(),
                        cacheItem, null);
                // Notifying the result and finishing must happen on the UI thread, while saving
                // the cookie is sent to a worker thread so it does not block it.
                ThreadUtils.runOnUiThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        LoginManager.getInstance().notifyLoginResult(0,
                                cacheItem, -1);
                        PayController.getInstance().setOrderInfo(rawToken);
                        WebPage.this.finish();
                    }
                });
                ThreadUtils.runOnWorkerThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        AccountCookieManager.getInstance(getActivity()).saveCookie(cacheItem, cookie);
                    }
                });

            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void close() {
            WebPage.this.finish();
        }

        @JavascriptInterface
        public void onVivoAccountLogout(int cleanCookie) {
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
                // Only the value 1 clears cookies; afterwards the common cookie parameters are
                // re-applied for loadedUrl so that URL keeps its SDK parameters.
                if (cleanCookie == 1) {
                    clearAllCookie();
                    if (getWebView() != null) {
                        CookieHelper.putCommonParams(getHostActivity(), getUrl2());
                    }
                }
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void clearAllCookie() {
            try {
                LOG.e(StringDecoder.decode(
                        new byte[]{},
                        122),
                        StringDecoder.decode(new byte[]{},
                                106));
                // The URL check runs after the log line, so rejected calls are still logged.
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
                CookieHelper.clearAllCookies();
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void onPayResult(int resultCode, String orderId, String payload) {
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
                PayController.getInstance().setPayResult(resultCode, orderId, payload);
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void forceKillGame() {
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }

                Helpers.killCurrentProcess();
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public String getFingerCode() {

            try {
                return UnionSdkManager.getInstance().getPackageNameForSdk();
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
            return "";
        }

        @JavascriptInterface
        public void clearHistory(final int immediate) {
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }

                // 0 clears history right away by posting to the WebView's thread; any other value
                // defers the clear to the next doUpdateVisitedHistory.
                if (immediate == 0) {
                    if (getWebView() != null) {
                        getWebView().post(new Runnable() {
                            @Override
                            public void run() {
                                getWebView().clearHistory();
                            }
                        });
                    }
                } else {
                    // History is cleared on the next visited-history update
                    setHistoryClearPending(true);
                }
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void addAccountSecretParam(String cookie) {
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
                CookieHelper.setUrlCookies(getContextActivity(), cookie);
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }

        @JavascriptInterface
        public void restartPay(String orderNum, String productCode) {
            final String TAG = StringCipherKt.decryptToString(
                    new byte[]{},
                    137);
            // The URL check has its own try so that a failure in it returns without attempting to
            // resume the payment.
            try {
                if (!checkAllowedUrl(getCurrentUrl())) {
                    return;
                }
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
                return;
            }
            try {
                LOG.d(TAG,
                        StringCipherKt.decryptToString(
                                new byte[]{},
                                130) + orderNum
                                + StringDecoder.decode(
                                        new byte[]{},
                                        226) + productCode);
                // Resumes the payment flow with the host activity; the order number and product
                // code are only logged.
                PayController.getInstance().onResume(getOwnerActivity());
            } catch (Throwable thr) {
                StabilityReporter.getInstance().report(thr, true);
            }
        }
    }

    /**
     * Instance wrapper so JsBridge methods can call the static check through the enclosing page.
     */
    private boolean checkAllowedUrl(final String currentUrl) {
        return isAllowedUrl(currentUrl);
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isHistoryClearPending() {
        return historyClearPending;
    }

    public void setHistoryClearPending(boolean historyClearPending) {
        this.historyClearPending = historyClearPending;
    }

    public TextView getTipView() {
        return tipView;
    }

    public String getAppPackage() {
        return appPackage;
    }

    /**
     * This and the other Activity getters below all return the same activity field.
     */
    public Activity getActivity() {
        return activity;
    }

    public Activity getMainActivity() {
        return activity;
    }

    public Activity getOwnerActivity() {
        return activity;
    }

    public ProgressBar getProgressBar() {
        return progressBarView;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    /**
     * Returns the URL last prepared by loadUrl, not the page the user may have navigated to since.
     */
    public String getUrl2() {
        return loadedUrl;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public void lockPortrait() {
        try {
            // The orientation is only set when it differs, so an activity already in portrait is
            // not asked to change again; failures are logged.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{},
                    216) + e.getMessage();
            LOG.e(StringCipherKt.decryptToString(
                    new byte[]{},
                    17),
                    message);
        }
    }

    public Activity getWindowActivity() {
        return activity;
    }

    public Activity getParentActivity() {
        return activity;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public Activity getContextActivity() {
        return activity;
    }

}
