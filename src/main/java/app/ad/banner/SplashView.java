/*
 * Splash-style ad view on BaseAdView that keeps its image views, container, loaded bitmap, layouts
 * and click listener in private fields. Static helpers take an instance, read or replace the
 * loaded bitmap and read the inherited placement, so other classes can reach state the private
 * fields hide. Image binding, layout and click behavior sit in native methods, most of them
 * overriding BaseAdView.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.ads.holder.AdResponse;
import app.ads.holder.NativeAdView;
import app.ads.nativeview.BaseAdView;
import com.ui.AspectRatioLayout;

public class SplashView extends BaseAdView {

    /**
     * TAG is the simple class name. It is assigned in the static block after the init call and
     * exposed through getTagName.
     */
    private static final String TAG;

    private ImageView splashImage;
    private View container;
    private ImageView titleImage;
    private Bitmap loadedBitmap;
    private AspectRatioLayout layout;
    private RelativeLayout splashLayout;
    private View.OnClickListener clickListener;

    static {
        _0QEaZ0I.classes3Init0(912);
        TAG = SplashView.class.getSimpleName();
    }

    public SplashView(@NonNull Context context, NativeAdView adView) {
        super(context, adView);
    }

    public static String getTagName() {
        return TAG;
    }

    public static Bitmap getLoadedBitmap(SplashView splashView) {
        return splashView.loadedBitmap;
    }

    /**
     * It stores the bitmap and returns the same reference, and passing null clears the stored
     * image.
     */
    public static Bitmap setLoadedBitmap(SplashView splashView, Bitmap bitmap) {
        splashView.loadedBitmap = bitmap;
        return bitmap;
    }

    /**
     * getPlacement and placementOf both return the same inherited placement field.
     */
    public static AdResponse getPlacement(SplashView splashView) {
        return splashView.adParamSource;
    }

    public static AdResponse placementOf(SplashView splashView) {
        return splashView.adParamSource;
    }

    private native void o0o0O0O0(AspectRatioLayout layout, Bitmap bitmap);

    @Override
    public native void O0ooO0(Bitmap bitmap);

    @Override
    public native String OO0oOO();

    @Override
    public native boolean OOOOO0();

    @Override
    public native void OOoO(View view);

    @Override
    public native void OOoooo0();

    @Override
    public native void ooOO0OO();

    public native RelativeLayout ooOOO0o0();
}
