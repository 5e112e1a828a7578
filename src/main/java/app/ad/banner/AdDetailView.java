/*
 * Detail-style ad view built on BaseAdView. Its public fields hold the text views, action layout,
 * cover image view, cover bitmap and cover size, and most of its behaviour, including the
 * base-class overrides, is declared native. Taps on the permission, privacy and introduce texts go
 * from public onXClicked methods to private handlers. Each handler passes an AdClickEvent.Target
 * and the tapped view to the inherited adParamSource. Static helpers let other classes read and
 * write coverBitmap and read the inherited controller.
 */
package app.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ui.AspectRatioLayout;

import app.ads.core.model.AdController;
import app.ads.core.data.AdData;
import app.ads.holder.NativeAdView;
import app.ads.nativeview.BaseAdView;
import app.ads.core.view.event.AdClickEvent;
import app.crypto.StringDecoder;

public class AdDetailView extends BaseAdView {

    public ViewGroup contentContainer;
    public AspectRatioLayout imageLoader;
    public TextView titleText;
    public TextView nameText;
    public TextView subtitleText;

    public TextView buttonText;
    public TextView actionText;
    public TextView footerText;
    public TextView permissionText;
    public TextView privacyText;
    public TextView introduceText;

    public LinearLayout actionLayout;
    public Bitmap coverBitmap;
    public ImageView coverImage;

    /**
     * Cover dimensions as ints, 0 until something assigns them.
     */
    public int coverWidth;
    public int coverHeight;

    static {
        _0QEaZ0I.classes3Init0(923);
    }

    public AdDetailView(Context context, NativeAdView adDataWrapper) {
        super(context, adDataWrapper);
        StringDecoder.decode(new byte[]{}, 167);
    }

    /**
     * Static read of coverBitmap, which is null until a bitmap has been stored, for example
     * through setCoverBitmap.
     */
    public static Bitmap getCoverBitmap(AdDetailView detailView) {
        return detailView.coverBitmap;
    }

    private void handleIntroduce(View view) {
        adParamSource.onViewClick(AdClickEvent.Target.INTRODUCE, view);
    }

    /**
     * Writes the bitmap into the view and returns the same reference, so a caller can store and
     * use it in one expression; passing null clears the cover.
     */
    public static Bitmap setCoverBitmap(AdDetailView detailView, Bitmap coverBitmap) {
        detailView.coverBitmap = coverBitmap;
        return coverBitmap;
    }

    public static AdController getController(AdDetailView detailView) {
        return detailView.controller;
    }

    private void handlePermission(View view) {
        adParamSource.onViewClick(AdClickEvent.Target.PERMISSION, view);
    }

    private void handlePrivacy(View view) {
        adParamSource.onViewClick(AdClickEvent.Target.PRIVACY, view);
    }

    /**
     * Returns the same inherited controller as getController.
     */
    public static AdController controllerOf(AdDetailView detailView) {
        return detailView.controller;
    }

    public final native void O0O0o();

    @Override
    public native void O0ooO0(Bitmap bitmap);

    @Override
    public native String OO0oOO();

    @Override
    public native void OO0ooO0(AdData adInfo);

    public native void OOO0O0o(LinearLayout layout);

    @Override
    public native void OOO0Ooo(AdData adInfo, String adId);

    @Override
    public native boolean OOOOO0();

    public final native void OOo0Ooo();

    @Override
    public native void OOoO(View ad);

    /**
     * Public entry for a permission tap: through handlePermission it reports the PERMISSION target
     * and the tapped view to adParamSource.
     */
    public void onPermissionClicked(View view) {
        handlePermission(view);
    }

    @Override
    public native void OOoooo0();

    public void onPrivacyClicked(View view) {
        handlePrivacy(view);
    }

    public void onIntroduceClicked(View view) {
        handleIntroduce(view);
    }

    public final native void oOO0OO();

    @Override
    public native void ooOO0OO();

    public final native void ooo0ooo0();

    public final native void ooooOo(AspectRatioLayout aspectRatioLayout, Bitmap bitmap);
}
