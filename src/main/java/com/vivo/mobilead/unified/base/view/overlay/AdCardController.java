/*
 * Connects a reward-video overlay's virtual-view tree to one ad. bindViews looks up the named
 * child views once and caches them in fields. setAdData stores the ad and its source data and may
 * start an asynchronous blur of the ad image. The other methods then fill, show or hide those
 * cached views, and each one does nothing for a view that bindViews did not find. The blurred
 * bitmap is kept in a field and reused by showBackground, which reads adModel without a null
 * check, so setAdData must run before it.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdDetailInfo;
import com.vivo.ad.model.AdImageInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.richview.AdCardView;
import com.vivo.mobilead.unified.base.richview.RatingView;
import com.vivo.mobilead.unified.base.richview.TextWidget;
import com.vivo.mobilead.unified.base.view.reward.RewardVideoView;
import com.vivo.mobilead.util.BitmapUtil;
import com.vivo.mobilead.util.BlurUtils;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdCardController {
    private BackUrlInfo backUrlInfo;
    private String pageSource;
    private int sourceType;
    private int fromType;
    private ViewBase backgroundView;
    private AdCardView adCardView;
    private ViewBase blurLayer;
    private NativeText titleText;
    private NativeImage coverImage;
    private TextWidget actionView;
    public NativeText clickView;
    private Context context;
    private RatingView ratingView;
    private NativeText scoreText;
    private NativeText descText;
    private NativeImage iconImage;
    private ViewBase bottomBar;
    /**
     * Set only by the blur callback, so it stays null when the custom background, ad style, detail
     * info, orientation or blur rules reject the image; showBackground then falls back to other
     * bitmaps.
     */
    private Bitmap blurBitmap;
    private AdModel adModel;
    /**
     * Mirrors the last value given to setCardActive, so isActive still answers when no card view
     * was found.
     */
    private boolean active;
    private boolean mute;
    private boolean validAd;
    private boolean landscape;
    private int openType;

    public AdCardController(Context context) {
        this.context = context;
    }

    /**
     * A non-empty custom background skips the whole blur pipeline, so blurBitmap stays null.
     */
    private void prepareBackground(){
        if(TextUtils.isEmpty(adModel.getCustomBackground())){
            loadBackgroundImage(adModel);
        }
    }
    public void setCardEnabled(boolean enabled) {
        if(adCardView != null){
            adCardView.setCardEnabled(enabled);
        }
    }
    // ViewBase 的可见性取值：0 不可见，1 可见，2 隐藏
    public boolean isClickViewVisible(){
        return clickView != null && clickView.getVisibility() == 1;
    }
    public boolean isBlurLayerVisible(){
        return blurLayer != null && blurLayer.getVisibility() == 1;
    }

    public void pauseCard(){
        if (adCardView != null){
            adCardView.pause();
        }
    }
    public void bindActionView(){
        if(actionView != null){
            actionView.applyAdContent(adModel);
        }
    }
    /**
     * Passes the values stored by setAdData; calling it before setAdData hands the card a null ad.
     */
    public void bindCard() {
        if (adCardView != null){
            adCardView.bindAd(adModel, pageSource, backUrlInfo, fromType, sourceType);
        }
    }

    public void resetCard(){
        if (adCardView != null){
            adCardView.reset();
        }
    }
    public void showClickView() {
        if (clickView != null){
            clickView.setVisibility(1);
        }
    }
    /**
     * Switches to the background state: the blur layer and background are shown and the card is
     * hidden.
     */
    public void showBackground() {
        if (blurLayer != null){
            blurLayer.setVisibility(1);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(1);
        }
        if (adCardView != null) {
            adCardView.setVisibility(2);
        }
        String imgSrc;
        AdImageInfo adImageInfo = adModel.getImageInfo();
        if(adImageInfo == null){
            imgSrc = "";
        }else{
            imgSrc = adImageInfo.getUrl();
        }
        Bitmap src;
        // Source priority is the blurred bitmap if it is still usable, then the disk-cached
        // original by URL, then a bundled asset.
        if (this.blurBitmap != null && !this.blurBitmap.isRecycled()) {
            src = this.blurBitmap;
        } else {
            // An empty or missing image URL skips the cache lookup and goes straight to the
            // bundled asset.
            src = !TextUtils.isEmpty(imgSrc) ? DiskCache.getInstance().getBitmap(imgSrc) : null;
            if (src == null) {
                src = BitmapUtil.loadBitmap(context, StringDecoder.decode(new byte[]{}, 243));
            }
        }
        Paint shaderPaint = null;
        if (src != null) {
            // Only a bitmap whose shape matches the screen is tiled as a repeating shader; for
            // example a 1080x1920 image in portrait becomes a shader, while a 1920x1080 image in
            // portrait falls through to setBackgroundImg. A square image qualifies in both
            // orientations.
            if (ScreenUtils.isPortrait(context)) {
                if (src.getHeight() >= src.getWidth()) {
                    shaderPaint = new Paint();
                    shaderPaint.setShader(new BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
            } else if (src.getHeight() <= src.getWidth()) {
                shaderPaint = new Paint();
                shaderPaint.setShader(new BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }
            if (backgroundView != null) {
                if (shaderPaint != null) {
                    backgroundView.setShaderPaint(shaderPaint);
                } else {
                    backgroundView.setBackgroundImg(src);
                }
            }
        }
    }
    /**
     * The inverse of showBackground for the card and background views, though the blur layer is
     * shown in both states. Mode 0 is set before refresh so the redraw uses it.
     */
    public void showCard() {
        if (blurLayer != null){
            blurLayer.setVisibility(1);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(2);
        }
        if (adCardView != null) {
            adCardView.setVisibility(1);
            adCardView.setMode(0);
            adCardView.refresh();
        }
    }
    /**
     * With detail info, only empty score, description and icon slots are filled, so values already
     * set by the template are kept. Without it, the rating, score, bottom bar, description and
     * icon are all hidden.
     */
    public void fillAdInfo(Context context) {
        if (adModel == null) {
            return;
        }
        AdDetailInfo detailInfo = adModel.getDetailInfo();
        if (detailInfo != null) {
            // The score is clamped to the range 4 to 5: a raw 3.2 shows as 4.0, 5.6 shows as 5.0,
            // and 4.5 is left unchanged.
            float score = 4.0F;
            if (detailInfo != null) {
                score = detailInfo.getScore();
                if (score < 4.0F) {
                    score = 4.0F;
                }

                if (score > 5.0F) {
                    score = 5.0F;
                }
            }

            if (this.ratingView != null) {
                this.ratingView.setRating(score);
            }

            // The clamped value is written as text, so a raw 3.2 appears as 4.0 here as well.
            if (this.scoreText != null && com.vivo.advv.TextUtils.isEmpty(scoreText.getText())) {
                this.scoreText.setText(String.valueOf(score));
            }

            if (this.descText != null && com.vivo.advv.TextUtils.isEmpty(descText.getText())) {
                String desc = detailInfo.getDesc();
                if (!com.vivo.advv.TextUtils.isEmpty(desc)) {
                    // A fixed suffix is appended, and only when the ad has a non-empty
                    // description.
                    this.descText.setText(desc + StringDecoder.decode(new byte[]{}, 142));
                }
            }

            if (this.iconImage != null && com.vivo.advv.TextUtils.isEmpty(iconImage.getSrc())) {
                // The icon is a bundled drawable, not an image taken from the ad.
                Drawable drawable = BitmapUtil.loadDrawable(context, StringDecoder.decode(new byte[]{}, 126));
                this.iconImage.setImageDrawable(drawable, true);
            }
        } else {
            if (this.ratingView != null) {
                this.ratingView.setVisibility(2);
            }

            if (this.scoreText != null) {
                this.scoreText.setVisibility(2);
            }

            if (this.bottomBar != null) {
                this.bottomBar.setVisibility(2);
            }

            if (this.descText != null) {
                this.descText.setVisibility(2);
            }

            if (this.iconImage != null) {
                this.iconImage.setVisibility(2);
            }
        }
    }
    /**
     * The flag is stored even when no card view exists.
     */
    public void setCardActive(boolean active){
        this.active = active;
        if(adCardView != null){
            adCardView.setActive(active);
        }
    }
    public void showClickArea() {
        if (clickView != null){
            clickView.setVisibility(1);
        }
    }
    public boolean isActive() {
        return active;
    }
    /**
     * Only restarts playback and leaves the active flag unchanged.
     */
    public void resume() {
        setCardPlaying(true);
    }
    public void setMute(boolean mute) {
        this.mute = mute;
    }
    public void setValidAd(boolean validAd) {
        this.validAd = validAd;
    }
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
    public void setOpenType(int openType) {
        this.openType = openType;
    }
    public void setCardProgress(int progress) {
        if(adCardView != null){
            adCardView.setProgress(progress);
        }
    }
    /**
     * Must run before the view methods, which do nothing while their fields are null. Views are
     * matched by name and type, and a type mismatch leaves the field null instead of failing.
     */
    public void bindViews(RewardVideoView root, ViewBase viewBase) {
        if (viewBase == null) {
            return;
        }
        blurLayer = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 158));
        backgroundView = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 179));
        if(blurLayer != null){
            // The blur layer and background start at visibility 0 until showBackground or showCard
            // picks a state.
            blurLayer.setVisibility(0);
        }
        if(backgroundView != null){
            backgroundView.setVisibility(0);
        }
        ViewBase viewCard = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 70));
        if (viewCard instanceof AdCardView) {
            adCardView = (AdCardView) viewCard;
        }
        // The title and cover are searched only inside this container, so both stay null when it
        // is absent. A third child found there is hidden.
        ViewBase viewBarContainer = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 104));
        if(viewBarContainer != null){
            ViewBase viewTitle = viewBarContainer.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 86));
            if(viewTitle instanceof NativeText){
                titleText = (NativeText) viewTitle;
            }
            ViewBase viewCover = viewBarContainer.findViewBaseByName(StringDecoder.decode(new byte[]{}, 147));
            if(viewCover instanceof NativeImage){
                coverImage = (NativeImage) viewCover;
            }
            ViewBase ad_basic_view = viewBarContainer.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 147));
            if(ad_basic_view != null){
                ad_basic_view.setVisibility(2);
            }
        }

        ViewBase viewClick = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 221));

        if (viewClick instanceof NativeText) {
            final NativeText clickText = (NativeText) viewClick;
            clickView = clickText;
            View view = clickView.getNativeView();
            if(view != null){
                // Claims the down event only when the view is clickable, so the matching up event
                // arrives. A clickable up calls root.onReturnClick and consumes the event; any
                // other action, or a view that is not clickable, returns false so the event passes
                // on.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        boolean clickable = clickText.isClickable() || clickText.isClick2();
                        if(motionEvent.getAction() == 0){
                            if(clickable){
                                return true;
                            }
                        }else if(motionEvent.getAction() == 1 && clickable){
                            if(root != null){
                                root.onReturnClick();
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
            // Template text takes precedence, and the default label is used only when the text is
            // empty.
            if(com.vivo.advv.TextUtils.isEmpty(clickView.getText())){
                clickView.setText(StringCipherKt.decryptToString(new byte[]{}, 215));
            }
        }
        ViewBase viewTextWidget = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 66));
        if(viewTextWidget instanceof TextWidget){
            actionView = (TextWidget) viewTextWidget;
        }
        ViewBase viewRating = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 122));
        if (viewRating instanceof RatingView) {
            ratingView = (RatingView) viewRating;
        }
        ViewBase viewScore = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 60));
        if(viewScore instanceof NativeText){
            scoreText = (NativeText) viewScore;
        }
        ViewBase viewDesc = viewBase.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 23));
        if(viewDesc instanceof NativeText){
            descText = (NativeText) viewDesc;
        }
        ViewBase viewImg_icon = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 32));
        if(viewImg_icon instanceof NativeImage){
            iconImage = (NativeImage) viewImg_icon;
        }
        // Not type-checked, because fillAdInfo only changes its visibility.
        bottomBar = viewBase.findViewBaseByName(StringDecoder.decode(new byte[]{}, 21));
    }
    public void hideBlurLayer() {
        if (blurLayer != null){
            blurLayer.setVisibility(2);
        }
    }
    public void setCardPlaying(boolean isPlaying) {
        if(adCardView != null){
            adCardView.setPlaying(isPlaying);
        }
    }
    public void setCardCallback(PlayerEventListener listener) {
        if(adCardView != null){
            adCardView.setCallback(listener);
        }
    }
    public void destroy() {
        if(adCardView != null){
            adCardView.destroy();
        }
    }

    /**
     * A null bitmap hides the cover instead of clearing it. An empty title keeps whatever text is
     * already shown.
     */
    public void setCover(String title, Bitmap bitmap) {
        if(bitmap != null){
            if(coverImage != null){
                coverImage.setBitmap(bitmap);
            }
        }else{
            if(coverImage != null){
                coverImage.setVisibility(2);
            }
        }
        if(titleText != null && !TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
    }

    /**
     * Stores the ad and source data for bindCard and bindActionView, then starts background
     * preparation, which may finish later on a callback. The model must be non-null because its
     * methods are called directly.
     */
    public void setAdData(AdModel model, String source, BackUrlInfo info, int type, int source_Type) {
        adModel = model;
        this.adModel = adModel;
        this.backUrlInfo = info;
        this.pageSource = source;
        adModel.getAdId();
        this.fromType = type;
        this.sourceType = source_Type;
        prepareBackground();
    }

    /**
     * Only ad styles 2, 8 and 12 get a blurred background; other styles, or an ad with no image
     * info, leave blurBitmap untouched. Online images go through ImageLoader and are blurred in
     * its callback, while others come synchronously from the disk cache.
     */
    private void loadBackgroundImage(AdModel model){
        int type = model.getAdStyle();
        AdImageInfo imageInfo = model.getImageInfo();
        if(imageInfo == null){
            return;
        }
        String imgUrl = imageInfo.getUrl();
        switch (type){
            case 2:
            case 8:
            case 12:
                if(model.isOnlineImage()){
                    ImageLoader.getInstance().load(imgUrl, new ImageLoadCallback() {
                        @Override
                        public void onBitmapLoaded(String url, Bitmap bitmap) {
                            blurBackground(bitmap);
                        }
                    });
                } else {
                    blurBackground(DiskCache.getInstance().getBitmap(imgUrl));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns early for a null or recycled bitmap, missing detail info, or background style 0. The
     * shape rule matches showBackground: portrait needs width no greater than height, and
     * landscape needs width no less than height.
     */
    private void blurBackground(final Bitmap src) {
        if (src != null && !src.isRecycled()) {
            if (adModel.getDetailInfo() == null) {
                return;
            }
            if (adModel.getDetailInfo().getBackgroundStyle() == 0) {
                return;
            }
            boolean isValid = ScreenUtils.isPortrait(this.context) ? src.getWidth() <= src.getHeight() : src.getWidth() >= src.getHeight();
            if (isValid) {
                BlurUtils.blur(src, 1.0F, 20, new BlurUtils.BlurCallback() {
                    @Override
                    public void onBlurred(Bitmap bitmap) {
                        // The result is dropped when the hosting activity is finishing or the
                        // bitmap is null or recycled, so no unusable bitmap is stored.
                        if (!AdCardController.this.isActivityFinishing(AdCardController.this.context) && bitmap != null && !bitmap.isRecycled()) {
                            AdCardController.this.blurBitmap = bitmap;
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A failure is only logged, and blurBitmap keeps any earlier value.
                        LogUtils.error(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 195));
                    }
                });
            }

        }
    }

    /**
     * A context that is not an activity counts as not finishing, so the blur result is kept.
     */
    private boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        } else {
            return false;
        }
    }
}
