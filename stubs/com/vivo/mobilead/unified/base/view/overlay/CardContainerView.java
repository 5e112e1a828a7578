// Stand-in for the ad SDK's web card container: its card page renderer isn't there, so loading reports an error.
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;

public class CardContainerView extends FrameLayout {
    private PlayerEventListener webCallback;
    private AdModel adModel;
    private int from;
    private int preloadFlag;
    private boolean smartH5;

    public CardContainerView(Context context) {
        super(context);
    }

    public void bindAd(AdModel adModel, String sourceTag, BackUrlInfo backInfo, int showSrc, int skipTime) {
        this.adModel = adModel;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPreloadFlag(int flag) {
        this.preloadFlag = flag;
    }

    public void setSmartH5(boolean smartH5) {
        this.smartH5 = smartH5;
    }

    public void setWebCallback(PlayerEventListener callback) {
        this.webCallback = callback;
    }

    public void startLoad() {
        if (webCallback != null) {
            webCallback.onLoadError("card page renderer not available");
        }
    }

    public void showCard() {
        setVisibility(View.VISIBLE);
    }

    public void restoreCard() {
        setVisibility(View.GONE);
    }

    public void destroy() {
        removeAllViews();
        webCallback = null;
        adModel = null;
    }
}
