/*
 * Holds the content of one native ad on top of AdResponse. Setters store the image, title, body,
 * call-to-action text, image URLs, price, icon URL, media view and an extra object. Getters hand
 * title, description, button text, media view and extra to the views that render the ad. Every
 * method is native.
 */
package app.ads.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util._0QEaZ0I;
import android.view.View;

import java.util.List;

import ad.bridge.callback.AdInfo2;

public class NativeAdView extends AdResponse {

	static {
		_0QEaZ0I.classes3Init0(526);
	}

	/**
	 * Passes context and ad info straight to AdResponse and sets no state of its own.
	 */
	public NativeAdView(Context context, AdInfo2 adInfo) {
		super(context, adInfo);
	}

	public native void setAdListener(AdResponse.AdListener adListener);

	public native void setImage(Bitmap bitmap);

	public native void setTitle(String str);

	public native void setBody(String str);

	public native AdResponse.AdParam getAdParam();

	public native void setExtra(Object obj);

	public native void setCallToAction(String str);

	public native void setImageUrls(List<String> list);

	public native void setClickListener(AdResponse.ClickListener clickListener);

	public native AdInfo2 onAdExposed();

	@Override
	public native String getButtonText();

	@Override
	public native String getDesc();

	@Override
	public native View getMediaView();

	@Override
	public native String getTitle();

	public native void setMediaView(View view);

	public native void setPrice(String str);

	public native void setIconUrl(String str);

	public native Object getExtra();

}
