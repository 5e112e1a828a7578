package com.vivo.unionsdk.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.vivo.unionsdk.client.UnionSdkImpl;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private Activity activity;
    private UnionSdkImpl client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        client = new UnionSdkImpl();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
    }

    // The page's keys are hidden and decode to "", so the one parameter is read as both its mode and its URL.
    private WebPage page(String mode) {
        return new WebPage(activity, new HashMap<>(Collections.singletonMap("", mode)));
    }

    // Closing the pay page before it reported a result ends the game's payment unpaid.
    @Test
    public void payPageClosedWithoutResultReportsUnpaid() {
        int[] code = {0};
        VivoPayInfo info = new VivoPayInfo.Builder().setAppId("app-1").setCpOrderNo("cp-1").setOrderAmount("100").build();
        client.payV2(activity, info, (c, r) -> code[0] = c);

        WebPage page = page("1");
        page.onCreate();
        page.onDestroy();

        assertEquals(-1, code[0]);
    }

    // Closing the sign-in page without signing in tells the game's account callback the login was cancelled.
    @Test
    public void loginPageClosedWithoutSignInCancelsLogin() {
        boolean[] cancelled = {false};
        client.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
            }

            @Override
            public void onVivoAccountLogout(int code) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
                cancelled[0] = true;
            }
        });

        WebPage page = page("0");
        page.onCreate();
        page.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cancelled[0]);
    }

    // A link to a host outside the allowed list is not opened in the page that holds the account bridge.
    @Test
    public void linkToForeignHostIsNotLoaded() {
        WebPage page = page("0");
        page.onCreate();
        WebView webView = page.getWebView();

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
    }

    // An image that fails to load leaves the page as it is, without the error tip.
    @Test
    public void aFailedImageLeavesThePageShown() {
        WebPage page = page("0");
        page.onCreate();
        WebView webView = page.getWebView();
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/a.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };

        shadowOf(webView).getWebViewClient().onReceivedError(webView, image, null);

        assertNotEquals(View.VISIBLE, page.getTipView().getVisibility());
    }
}
