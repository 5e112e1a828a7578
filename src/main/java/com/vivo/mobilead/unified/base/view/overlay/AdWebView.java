/*
 * Transparent web view for an ad overlay. Setting a non-null LightComponentsListener exposes a
 * JsBridge to page scripts. Giving loadAd an ad installs a client that reports page-load errors
 * against that ad and the caller's tag. The two setup calls are independent of each other.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.webkit.WebView;

import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.JsBridge;
import com.vivo.mobilead.unified.base.callback.LightComponentsListener;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.util.ErrorReporter;
import com.vivo.mobilead.web.AdWebViewClient;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdWebView extends CommonWebView implements S9View {
    private String bridgeKey = StringCipherKt.decryptToString(new byte[]{}, 87);
    private String interfaceKey = StringCipherKt.decryptToString(new byte[]{}, 223);
    private String tagKey = StringDecoder.decode(new byte[]{17}, 36);
    private LightComponentsListener listener;
    private AdModel adInfo;

    public AdWebView(Context context) {
        super(context, false);
        initView();
    }

    private void initView(){
        // Color 0 is fully transparent, so the host content shows behind the page.
        setBackgroundColor(0);
        bringToFront();
    }

    public void setLightComponentsListener(LightComponentsListener listener){
        this.listener = listener;
        if(listener != null){
            addJavascriptInterface(new JsBridge(getContext(), this, this.listener),
                    StringCipherKt.decryptToString(new byte[]{}, 196));
        }
    }

    public void loadAd(AdModel adModel, String tag) {
        // Assigned before the null check, so a null model clears the earlier ad but leaves the
        // earlier client installed.
        adInfo = adModel;
        if (adModel == null){
            return;
        }
        AdMaterial adMaterial = adModel.getMaterial();
        if (adMaterial != null) {
            // Without material, isCookieAccess keeps its earlier value.
            isCookieAccess = adMaterial.isCookieAccessEnabled();
        }
        setWebViewClient(new AdWebViewClient(getContext(), this, this, adModel.getWebClientParam(), false, adModel){
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Each received error is reported after the default handling, using this ad and
                // the caller's tag.
                ErrorReporter.report(adInfo, tag,1, 1);
            }
        });
    }
}
