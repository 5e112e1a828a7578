// Stand-in for the ad SDK's card widget: its card page renderer isn't there, so it keeps the card's state and renders nothing.
package com.vivo.mobilead.unified.base.richview;

import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.view.overlay.PlayerEventListener;

public class AdCardView extends NativeViewBase {
    private PlayerEventListener callback;
    private AdModel adModel;
    private boolean enabled = true;
    private boolean active;
    private boolean playing;
    private int mode;
    private int progress;

    public AdCardView(VafContext context, ViewCache cache) {
        super(context, cache);
        __mNative = new FrameLayout(context.forViewConstruction());
    }

    public void bindAd(AdModel adModel, String source, BackUrlInfo info, int fromType, int sourceType) {
        this.adModel = adModel;
    }

    public void setCallback(PlayerEventListener callback) {
        this.callback = callback;
    }

    public void setCardEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void refresh() {
        if (callback != null && adModel != null) {
            callback.onLoadError("card page renderer not available");
        }
    }

    public void pause() {
        playing = false;
    }

    @Override
    public void reset() {
        super.reset();
        progress = 0;
        playing = false;
    }

    public void destroy() {
        callback = null;
        adModel = null;
    }
}
