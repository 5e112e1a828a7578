/*
 * Exposes methods the page script can call; each parses its string argument as JSON, wraps it in a
 * JsMessage and hands it to the current listener. The listener is read once into a local, so the
 * null check and the call use the same value even if setListener runs in between. With no listener
 * set, a call is ignored, and malformed JSON is logged and dropped. reduceTime accepts calls but
 * does nothing with them.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import android.webkit.JavascriptInterface;

import com.vivo.mobilead.util.LogUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object exposed to the page script; each call is parsed into a {@link JsMessage} and handed to the listener.
 */
public class JsBridge {

    /**
     * Replaced or cleared by the owning view; while it is null every bridge method is a no-op.
     */
    private JsBridgeListener listener;

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the page on a WebView background thread, not the UI thread; the listener decides
     * where the work runs.
     */
    @JavascriptInterface
    public void setVideoState(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.setVideoState2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringCipherKt.decryptToString(new byte[]{}, 249),
                    StringDecoder.decode(new byte[]{}, 149), e);
        }
    }

    @JavascriptInterface
    public void sendTrack(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.sendTrack2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringCipherKt.decryptToString(new byte[]{}, 202),
                    StringCipherKt.decryptToString(new byte[]{}, 173), e);
        }
    }

    /**
     * Catches any Exception rather than only JSON errors, so a failure thrown inside the listener
     * is logged here as well.
     */
    @JavascriptInterface
    public void getAdsData(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.getAdsData2(new JsMessage(new JSONObject(msg)));
            }
        } catch (Exception e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 50),
                    StringCipherKt.decryptToString(new byte[]{}, 216), e);
        }
    }

    @JavascriptInterface
    public void registerVideoStateChange(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.registerVideoStateChange2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringCipherKt.decryptToString(new byte[]{}, 172),
                    StringDecoder.decode(new byte[]{}, 95), e);
        }
    }

    /**
     * Accepts the call and ignores its argument.
     */
    @JavascriptInterface
    public void reduceTime(String msg) {
    }

    @JavascriptInterface
    public void registerVisibilityStateChange(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.registerVisibilityStateChange2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 170),
                    StringDecoder.decode(new byte[]{}, 119), e);
        }
    }

    @JavascriptInterface
    public void requestVideoCallback(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.requestVideoCallback2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 173),
                    StringDecoder.decode(new byte[]{}, 93), e);
        }
    }

    @JavascriptInterface
    public void adsConvert(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.adsConvert2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 46),
                    StringCipherKt.decryptToString(new byte[]{}, 240), e);
        }
    }

    @JavascriptInterface
    public void closeWebview(String msg) {
        try {
            JsBridgeListener current = listener;
            if (current != null) {
                current.closeWebview2(new JsMessage(new JSONObject(msg)));
            }
        } catch (JSONException e) {
            LogUtils.e(StringCipherKt.decryptToString(new byte[]{}, 190),
                    StringDecoder.decode(new byte[]{}, 15), e);
        }
    }

    /**
     * One method for each bridge entry point except reduceTime, each given the parsed message.
     */
    public interface JsBridgeListener {

        void setVideoState2(JsMessage msg);

        void sendTrack2(JsMessage msg);

        void getAdsData2(JsMessage msg);

        void registerVideoStateChange2(JsMessage msg);

        void registerVisibilityStateChange2(JsMessage msg);

        void requestVideoCallback2(JsMessage msg);

        void adsConvert2(JsMessage msg);

        void closeWebview2(JsMessage msg);
    }
}
