/*
 * Loads an AdModel's web info into AdWebView and calls its JsBridge directly, reading the
 * JavaScript the view evaluates through the Robolectric WebView shadow. Ad data that parses as
 * JSON is sent back to the page. Data that does not parse sets the error flag and sends an error.
 * A page registered for visibility changes hears "visible" when the view joins a shown window and
 * "hidden" when it is removed. The tests idle the main looper before checking, because the
 * evaluation is queued there.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {

    /**
     * The data string is passed through unchanged as the ad's web data, and the page URL is
     * about:blank.
     */
    private AdWebView loaded(String data) throws Exception {
        AdWebView view = new AdWebView(RuntimeEnvironment.getApplication(), false);
        JSONObject web = new JSONObject().put("url", "about:blank").put("data", data);
        view.loadAd(new AdModel(new JSONObject().put("webAdInfo", web)), "pos");
        return view;
    }

    /**
     * Fetches the JsBridge that the view registered as its JavaScript interface.
     */
    private static JsBridge bridge(AdWebView view) {
        // the interface name is a hidden string; as built here it is empty
        return (JsBridge) Shadows.shadowOf(view).getJavascriptInterface("");
    }

    @Test
    public void pageAskingForAdDataGetsItBackAsAnEvent() throws Exception {
        AdWebView view = loaded("{\"title\":\"hello\"}");

        // The request is an empty JSON object, and the evaluated reply carries the "hello" title
        // from the ad data.
        bridge(view).getAdsData("{}");
        ShadowLooper.idleMainLooper();

        assertTrue(Shadows.shadowOf(view).getLastEvaluatedJavascript().contains("hello"));
        assertFalse(view.isError());
    }

    @Test
    public void adDataThatIsNotJsonMarksThePageFailed() throws Exception {
        AdWebView view = loaded("not json");

        bridge(view).getAdsData("{}");
        ShadowLooper.idleMainLooper();

        assertTrue(view.isError());
        assertTrue(Shadows.shadowOf(view).getLastEvaluatedJavascript().contains("error"));
    }

    @Test
    public void removingTheShownViewTellsThePageItIsHidden() throws Exception {
        // An activity that is set up and given window focus supplies a real content view to attach
        // to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        AdWebView view = loaded("{}");
        // the callback id's key is a hidden string; as built here it is empty
        bridge(view).registerVisibilityStateChange("{\"\":\"visibility\"}");

        // the window manager shows the activity's window
        ReflectionHelpers.callInstanceMethod(content.getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Adding the view to the shown window makes it visible, which reaches the page as
        // "visible".
        content.addView(view);
        ShadowLooper.idleMainLooper();
        assertTrue(Shadows.shadowOf(view).getLastEvaluatedJavascript().contains("\"visible\""));

        // Removing the view sends "hidden" to the same registered callback.
        content.removeView(view);
        ShadowLooper.idleMainLooper();
        assertTrue(Shadows.shadowOf(view).getLastEvaluatedJavascript().contains("\"hidden\""));
    }
}
