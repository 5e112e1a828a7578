/*
 * Base for ad views built on BaseAdLayout. It adds an AdController, image loading through
 * ImageCache, image view creation and a height lookup per ad. The rendering and view-holder hooks
 * are implemented natively, leaving OOOOO0, ooOO0OO and the other abstract hooks to subclasses.
 */
package app.ads.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.core.data.AdData;
import app.ads.core.model.AdController;
import ad.bridge.callback.AdInfo2;
import app.ads.holder.NativeAdView;
import app.ads.holder.ViewHolder;
import app.cache.ImageCache;

public abstract class BaseAdView extends BaseAdLayout {

    public AdController controller;

    static {
        _0QEaZ0I.classes3Init0(920);
    }

    public BaseAdView(@NonNull Context context, NativeAdView  nativeParam) {
        this(context, null, nativeParam);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdView  nativeParam) {
        this(context, attrs, 0, nativeParam);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdView nativeParam) {
        super(context, attrs, defStyleAttr, nativeParam);
        // Runs after BaseAdLayout's constructor, so adData may already be set. When the subclass
        // hook returns true, renderAd is called with a null AdData, so renderAd must accept null.
        if (OOOOO0()) {
            renderAd(null);
        }
    }

    public native String  getPlacementId();

    @Override
    public native void OOO0Ooo(AdData adData, String str);

    @Override
    public native void bindViewHolder(ViewHolder viewHolder);

    @Override
    public native void renderAd(AdData adData);

    public native void loadImage(String imageUrl, ImageCache.ImageLoadCallback imageLoadCallback);

    public native void oo0OO(TextView textView);

    @Override
    public native void renderBody(AdData adData);

    public native ImageView createImageView(Context context, Bitmap bitmap);

    public native void addToLayout( LinearLayout linearLayout);

    public native int getAdHeight(AdInfo2 adInfo);

}
