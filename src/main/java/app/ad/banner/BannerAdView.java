/*
 * Banner ad view on BaseAdView whose fields hold its body, media and banner containers, its title
 * text and its close button; the base-class overrides are declared native.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.platform.Logger;
import app.ads.holder.NativeAdView;
import app.ads.nativeview.BaseAdView;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class BannerAdView extends BaseAdView {

    public LinearLayout bodyLayout;
    public FrameLayout mediaLayout;
    public FrameLayout bannerLayout;
    public TextView titleText;
    public View closeButton;

    static {
        _0QEaZ0I.classes3Init0(572);
    }

    public BannerAdView(@NonNull Context context, NativeAdView nativeAdView) {
        super(context, nativeAdView);
        // Logs a trace entry after the base class is set up. The message is a decoded prefix
        // joined with nativeAdView's string form, and string concatenation writes that part as
        // null when nativeAdView is null.
        Logger.logTrace(StringCipherKt.decryptToString(new byte[]{}, 153),
                StringDecoder.decode(new byte[]{}, 172) + nativeAdView);
    }

    @Override
    public native void O0ooO0(Bitmap bitmap);

    @Override
    public native String OO0oOO();

    @Override
    public native boolean OOOOO0();

    @Override
    public native void OOoO(View ad);

    @Override
    public native void ooOO0OO();

}
