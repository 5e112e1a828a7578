// Stand-in for the ad SDK's end-card widget: its card renderer isn't there, so it shows nothing and its stats stay 0.
package com.vivo.mobilead.unified.base.richview;

import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.unified.base.render.AdEventHandler;

public class EndCardView extends NativeViewBase {
    private AdEventHandler eventHandler;
    private AdModel adModel;
    private ViewBase content;

    public EndCardView(VafContext context, ViewCache cache) {
        super(context, cache);
        __mNative = new FrameLayout(context.forViewConstruction());
    }

    public String getPlacementId() {
        return adModel == null ? "" : adModel.getPositionId();
    }

    public void setEventHandler(AdEventHandler handler) {
        this.eventHandler = handler;
    }

    public void bind(AdModel adModel, ViewBase content) {
        this.adModel = adModel;
        this.content = content;
    }

    public void onPlayEnd() {
        setVisibility(1);
    }

    public void dismiss() {
        setVisibility(2);
    }

    public double getPlayRatio() {
        return 0;
    }

    public double getTransparency() {
        return 0;
    }

    public double getScaleRatio() {
        return 0;
    }
}
