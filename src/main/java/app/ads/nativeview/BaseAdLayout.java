/*
 * Base FrameLayout for a native ad, implementing AdEventListener. It keeps the source
 * NativeAdView, the AdInfo2 taken from it, lists of ads and views, an animator, a bitmap and a
 * close listener. Subclasses supply the abstract hooks for binding a ViewHolder, rendering the ad
 * and body, and handling bitmaps, while the event and detach methods are native. All constructors
 * chain to the four-argument one.
 */
package app.ads.nativeview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.data.AdData;
import ad.bridge.callback.AdInfo2;
import app.ads.holder.NativeAdView;
import app.ads.holder.ViewHolder;

public abstract class BaseAdLayout extends FrameLayout implements AdEventListener {
    public ViewHolder.Params adParam;
    public NativeAdView adParamSource;
    
    public AdInfo2 adData;
    public boolean attached;

    public Animator animator;

    public CloseListener closeListener;

    public List<AdInfo2> adDataList;
    public List<NativeAdView> adViewList;

    // collection of child view
    public List<View> childViews = new ArrayList<>();
    
    public Bitmap bitmap;

    static {
        _0QEaZ0I.classes3Init0(199);
    }

    public BaseAdLayout(@NonNull Context context, NativeAdView nativeParam) {
        this(context, null, nativeParam);
    }

    public BaseAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdView nativeParam) {
        this(context, attrs, 0, nativeParam);
    }

    public BaseAdLayout(@NonNull Context context, 
    		@Nullable AttributeSet attrs, int defStyleAttr, NativeAdView  nativeParam) 
    {
        super(context, attrs, defStyleAttr);
        adParamSource = nativeParam;
        // Needs both the source and its ad param to be non-null; otherwise adData stays null and
        // ooOO0OO is not called.
        if (adParamSource != null && adParamSource.getADParam() != null) 
        {
            adParamSource = nativeParam;
            this.adData = nativeParam.getADParam();
            // An abstract call made from a constructor runs the subclass override before the
            // subclass's own field initializers, so that override must not rely on them.
            ooOO0OO();
        }
    }

    public abstract void O0ooO0(Bitmap bitmap);

    public abstract String OO0oOO();

    public native void OO0oo(int mode);

    public native boolean isReady();

    @Override
    public native void OO0ooO0(AdData adData);

    public abstract void OOO0Ooo(AdData adData, String text);

    public abstract boolean OOOOO0();

    public abstract void bindViewHolder(ViewHolder viewHolder);

    public abstract void OOoO(View adView);

    @Override
    public native void OOoooo0();

    public abstract void renderAd(AdData adData);

    @Override
    public native void onClick();

    @Override
    public native void onDetachedFromWindow();

    public abstract void renderBody(AdData adData);

    public abstract void ooOO0OO();

    @Override
    public native void ooOO0oo(CloseListener closeListener);
}
