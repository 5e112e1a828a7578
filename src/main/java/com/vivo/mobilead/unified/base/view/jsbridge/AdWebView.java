/*
 * Hosts an ad page in a web view and links it to native video playback and event reporting through
 * a JsBridge that the page calls. loadAd installs a web client that records page finish and load
 * errors, builds the bridge listener whose handlers store page callback ids or forward commands,
 * registers the bridge and then loads the ad URL. The callback ids kept in fields are later used
 * by the visibility hooks and the video status methods, which push JsEvent objects back to the
 * page through dispatchEvent. isReady needs both the page-finished flag and a successful ad-data
 * handoff, and destroyView detaches the view and drops its listeners.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.util.ErrorReporter;
import com.vivo.mobilead.util.ReportHelper;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadUtils;
import com.vivo.mobilead.video.PlayStatusCallback;
import com.vivo.mobilead.web.BaseWebViewClient;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView that loads an ad page and exchanges events with it through {@link JsBridge}.
 */
public class AdWebView extends CommonWebView implements S2View, PlayStatusCallback {

    // last visibility state reported to the page
    private boolean attached;
    /**
     * Set when the page finishes loading and reset on each loadAd; together with dataLoaded it
     * makes isReady true.
     */
    private boolean pageLoaded;
    /**
     * Set by a page load error or by ad data that fails to parse as JSON; nothing in this class
     * clears it.
     */
    private boolean hasError;
    /**
     * Set once the page has asked for the ad data and been sent it in a DATA event.
     */
    private boolean dataLoaded;

    /**
     * Last playback position from onProgress, or -1 before any progress arrives; pause, resume,
     * complete and error events report this value.
     */
    private long currentPosition = -1;

    /**
     * Bound to the looper of the thread that constructs the view; dispatchEvent posts all script
     * evaluation through it.
     */
    private Handler mainHandler = new Handler();
    private String jsObjectName = StringDecoder.decode(new byte[]{}, 165);
    private String jsVideoName = StringDecoder.decode(new byte[]{}, 102);
    private String jsCallbackName = StringDecoder.decode(new byte[]{}, 66);
    /**
     * Bridge registered on the page by loadAd; destroyView clears its listener, so later page
     * calls do nothing.
     */
    private JsBridge jsInterface;

    /**
     * Native player that the page drives through setVideoState and closeWebview; while it is null
     * those commands are ignored.
     */
    private VideoControl videoControl;

    /**
     * Page callback id for visibility events; it is null until the page registers one and is reset
     * on every loadAd, so notifyVisibility sends nothing until then.
     */
    private String callbackName;
    /**
     * Page callback that fires once when playback reaches playTimeThreshold.
     */
    private String completeCallbackId;
    /**
     * Callback id used for every video status event; while it is null no status events are sent.
     */
    private String eventCallbackId;
    /**
     * Position set by requestVideoCallback; a value of zero or less turns the threshold callback
     * off.
     */
    private long playTimeThreshold;
    /**
     * Keeps the threshold callback to one firing for each requestVideoCallback.
     */
    private boolean thresholdReached;
    private AdsConvertListener adsConvertListener;

    public AdWebView(Context context, boolean isPreLoad) {
        super(context, isPreLoad);
    }

    public boolean isError() {
        return hasError;
    }

    /**
     * True only after both onPageFinished and a successful getAdsData call, in either order.
     */
    public boolean isReady() {
        return pageLoaded && dataLoaded;
    }

    /**
     * Does nothing when the model or its web ad info is null; otherwise it resets the page state,
     * installs the web client and bridge listener, registers the bridge and loads the ad URL.
     */
    public void loadAd(final AdModel adModel, final String posId) {
        if (adModel != null && adModel.getWebAdInfo() != null) {
            isCookieAccess = adModel.getAdConfig().isCookieAccess();
            pageLoaded = false;
            callbackName = null;
            // Color 0 is fully transparent in ARGB, so the view draws no background of its own.
            setBackgroundColor(0);
            setWebViewClient(new BaseWebViewClient(getContext(), this, this, adModel.getWebClientParam(), false) {

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    pageLoaded = true;
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description,
                        String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    // Marks the view as failed and reports the error for this ad and position with
                    // the fixed codes 4 and 2.
                    hasError = true;
                    ErrorReporter.report(adModel, posId, 4, 2);
                }
            });

            // A new bridge is made for each load, so the listener below captures this call's
            // adModel and posId.
            jsInterface = new JsBridge();

            jsInterface.setListener(new JsBridge.JsBridgeListener() {
                @Override
                public void setVideoState2(final JsMessage msg) {
                    // Bridge calls arrive on a WebView background thread, so player work is posted
                    // through ThreadUtils. Type 0 pauses and type 1 plays; any other value,
                    // including the default -1 for a missing key, is ignored.
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = msg.getData();
                            int type = JsonParserUtil.getInt(StringCipherKt.decryptToString(new byte[]{}, 35),
                                    jsonObject, -1);
                            if (type == 0) {
                                if (videoControl != null) {
                                    videoControl.pause();
                                }
                            } else if (type == 1) {
                                if (videoControl != null) {
                                    videoControl.play();
                                }
                            }
                        }
                    });
                }

                @Override
                public void sendTrack2(final JsMessage msg) {
                    // Reports the page's track event with this ad and position; if the extras
                    // object is absent, an empty string is sent in its place.
                    JSONObject jsonObject = msg.getData();
                    String eventName = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 71),
                            jsonObject);
                    JSONObject extraObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 163),
                            msg.getData());
                    String extras = "";
                    if (extraObject != null) {
                        extras = extraObject.toString();
                    }
                    ReportHelper.reportEvent(
                            adModel, ApiConfig.TrackType.JS_TRACK, posId, eventName, extras, null, null);
                }

                @Override
                public void getAdsData2(JsMessage msg) {

                    try {
                        // If the web ad info is absent, js_data stays empty, new JSONObject
                        // rejects "", and the ERROR branch answers the page.
                        String js_data = "";
                        if (adModel.getWebAdInfo() != null) {
                            js_data = adModel.getWebAdInfo().getData();
                        }

                        JSONObject data = new JSONObject();
                        JSONObject jsonObject = new JSONObject(js_data);
                        // Wraps the ad JSON under one key in the DATA param and answers on the
                        // page's own callback id.
                        data.put(StringDecoder.decode(new byte[]{}, 72), jsonObject);
                        JsEvent jsEvent = new JsEvent()
                                .param(new JsEvent.Param(JsEvent.Key.DATA, data))
                                .kind(JsEvent.Kind.EVENT)
                                .callbackId(msg.getCallbackId());

                        dispatchEvent(jsEvent);

                        // Set only after the event is queued, so a parse failure leaves isReady
                        // false.
                        dataLoaded = true;
                    } catch (JSONException e) {
                        // On bad JSON the page still gets a reply on its callback, an ERROR param
                        // with a null value, and the view is marked failed.
                        JsEvent jsEvent = new JsEvent()
                                .param(new JsEvent.Param(JsEvent.Key.ERROR, null))
                                .kind(JsEvent.Kind.EVENT)
                                .callbackId(msg.getCallbackId());
                        dispatchEvent(jsEvent);
                        hasError = true;
                    }

                }

                @Override
                public void registerVideoStateChange2(JsMessage msg) {
                    // Replaces any earlier registration; only one status callback is kept.
                    eventCallbackId = msg.getCallbackId();
                }

                @Override
                public void registerVisibilityStateChange2(JsMessage msg) {
                    AdWebView.this.callbackName = msg.getCallbackId();
                }

                @Override
                public void requestVideoCallback2(JsMessage msg) {
                    // Each request rearms the one-shot threshold callback with a new position and
                    // callback id.
                    thresholdReached = false;
                    playTimeThreshold = JsonParserUtil.getLong(StringCipherKt.decryptToString(new byte[]{}, 143),
                            msg.getData());
                    completeCallbackId = msg.getCallbackId();
                }

                @Override
                public void adsConvert2(final JsMessage msg) {
                    // State 0 reaches the listener as true and any other state as false, together
                    // with a new AdRequestConfig that holds this view.
                    ThreadUtils.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            JSONObject jsonObject = msg.getData();
                            int state = JsonParserUtil.getInt(StringCipherKt.decryptToString(new byte[]{}, 201),
                                    jsonObject);
                            if (adsConvertListener != null) {
                                adsConvertListener.onConvertResult(
                                        state == 0, new AdRequestConfig().withView(AdWebView.this));
                            }
                        }
                    });
                }

                @Override
                public void closeWebview2(final JsMessage msg) {
                    // Only releases the native player; the web view itself stays where it is.
                    ThreadUtils.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (videoControl != null) {
                                videoControl.release();
                            }
                        }
                    });
                }
            });

            // Registers the bridge under the name StringDecoder returns, so the page can call its
            // @JavascriptInterface methods.
            addJavascriptInterface(this.jsInterface, StringDecoder.decode(new byte[]{}, 63));

            // A JavaScript interface takes effect only for pages loaded after it is added, so the
            // URL is loaded last.
            loadUrl(adModel.getWebAdInfo().getUrl());
        }
    }

    /**
     * Sets the player that setVideoState and closeWebview act on; destroyView clears it.
     */
    public void setJSVideoBridge(VideoControl cb) {
        this.videoControl = cb;
    }

    /**
     * Sends VISIBLE or HIDDEN to the registered callback, and is skipped until the page has
     * registered one.
     */
    private void notifyVisibility(boolean visible) {
        if (this.callbackName != null) {
            JsEvent event = new JsEvent();
            event.callbackId(this.callbackName);
            event.param(new JsEvent.Param(JsEvent.Key.DATA, // params
                    new JsEvent.Visibility(visible ? JsEvent.State.VISIBLE : JsEvent.State.HIDDEN).toJson()));
            event.kind(JsEvent.Kind.EVENT);
            dispatchEvent(event);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each visibility hook uses the same four checks: the view is visible, the window has
        // focus, the window is visible and the view is attached. Only a change from the last
        // reported state is sent; for example, losing focus while shown flips attached to false
        // and sends HIDDEN once.
        boolean visible = getVisibility() == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (visible != this.attached) {
            this.attached = visible;
            notifyVisibility(visible);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked again on attach, since focus and window visibility may already make the view
        // visible here.
        boolean visible = getVisibility() == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (visible != this.attached) {
            this.attached = visible;
            notifyVisibility(visible);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the view still counts as attached until this callback returns
        boolean visible = false;
        // Detaching reports hidden only if the last reported state was visible.
        if (visible != this.attached) {
            this.attached = visible;
            notifyVisibility(visible);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Uses the visibility passed in for changedView in place of this view's own getVisibility.
        boolean visible = visibility == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (visible != this.attached) {
            this.attached = visible;
            notifyVisibility(visible);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean visible = getVisibility() == View.VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == View.VISIBLE
                && isAttachedToWindow();
        if (visible != this.attached) {
            this.attached = visible;
            notifyVisibility(visible);
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onStop() {
        // Stop is reported at time 0 rather than at the last position.
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.STOP, 0).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
    }

    @Override
    public void onError(int position, int duration, String dialog) {
        // The error time comes from currentPosition, which is -1 if no progress has arrived yet.
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.ERROR,
                                    currentPosition).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
    }

    @Override
    public void onProgress(long position, long duration) {
        // Stored before any check, so later pause, resume, complete and error events reuse it.
        this.currentPosition = position;
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.PROGRESS,
                                    position).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
        // Example: with a threshold of 5000, progress of 4900 and then 5100 fires the callback on
        // 5100 only, and later progress is skipped until requestVideoCallback rearms it. With no
        // registered callback or a threshold of zero it never fires.
        if (!thresholdReached) {
            if (completeCallbackId != null
                    && playTimeThreshold > 0
                    && position >= playTimeThreshold) {
                thresholdReached = true;
                JsEvent jsEvent = new JsEvent()
                        .param(new JsEvent.Param(JsEvent.Key.DATA, null))
                        .callbackId(completeCallbackId)
                        .kind(JsEvent.Kind.EVENT);
                dispatchEvent(jsEvent);
            }
        }
    }

    @Override
    public void onVideoStart() {
        // Start is sent as a PROGRESS action at time 0.
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.PROGRESS, 0).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoPause() {
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.PAUSE, currentPosition).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoResume() {
        // Resume is sent as a PROGRESS action at the last known position.
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.PROGRESS,
                                    currentPosition).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
    }

    @Override
    public void onVideoCompletion() {
        if (eventCallbackId != null) {
            JsEvent event = new JsEvent()
                    .kind(JsEvent.Kind.EVENT)
                    .param(new JsEvent.Param(
                            JsEvent.Key.DATA,
                            new JsEvent.Timed(JsEvent.Action.COMPLETE, currentPosition).toJson()))
                    .callbackId(eventCallbackId);
            dispatchEvent(event);
        }
    }

    /**
     * Removes the view from its parent and cuts its links to the bridge listener, the player and
     * the convert listener.
     */
    public void destroyView() {
        ViewParent parent = this.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }

        if (jsInterface != null) {
            jsInterface.setListener(null);
        }

        videoControl = null;
        adsConvertListener = null;
    }

    /**
     * Null events are dropped. Otherwise the built event text is placed between two decoded
     * fragments and evaluated as script on mainHandler's thread, with no result callback.
     */
    public void dispatchEvent(final JsEvent event) {
        if (event != null) {
            mainHandler.post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    evaluateJavascript(
                            StringDecoder.decode(new byte[]{}, 124) + event.build()
                                    + StringCipherKt.decryptToString(new byte[]{}, 211), null);
                }
            });
        }
    }

    public void setOnAdsConvertListener(AdsConvertListener CallBack) {
        this.adsConvertListener = CallBack;
    }

    /**
     * Receives the result of an ads-convert request made by the page.
     */
    public interface AdsConvertListener {
        /**
         * The first argument is true when the page reported state 0.
         */
        void onConvertResult(boolean showImgDto, AdRequestConfig value);
    }

    /**
     * Native player hooks driven by page commands: play and pause come from setVideoState, release
     * from closeWebview.
     */
    public interface VideoControl {
        void play();

        void pause();

        void release();
    }
}
