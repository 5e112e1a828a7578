/*
 * Lays out a white card from top to bottom: an app icon, then a title, then up to two lines of
 * description, then a stats row, then a full-width install button. The stats row holds a score, a
 * download count and an optional size label. RelativeLayout BELOW rules tie each view to the one
 * above it. Orientation is read at construction: landscape widens the side margins and rounds only
 * the left corners. It also adds a hidden EndingCardFiveElementView anchored to the bottom, which
 * showFiveElement later fills and reveals for a valid ad. Callers fill content through the setters
 * and bindAd, and wire clicks through setAdClickListener and setBtnClick. onTouchEvent feeds the
 * click handler the last release position.
 */
package com.vivo.ad.endingcard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.model.ApiConfig.ClickAreaType;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.widget.AdInstallView;
import com.vivo.mobilead.util.AdBinder;
import com.vivo.mobilead.util.AdDataUtil;
import com.vivo.mobilead.util.BitmapUtil;
import com.vivo.mobilead.util.CommonUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.TextHelper;
import com.vivo.mobilead.util.ViewLocationUtil;

import java.io.File;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class EndingCardView extends RelativeLayout implements S15View {

    private String lookupKeyE = StringCipherKt.decryptToString(new byte[]{}, 157);

    private String lookupKeyC = StringCipherKt.decryptToString(new byte[]{}, 144);

    private String lookupKeyA = StringDecoder.decode(new byte[]{}, 100);

    /**
     * Square 60dp icon at the top of the card. Every later view is positioned below it, directly
     * or through a chain.
     */
    private EndingCardIconView im;

    private TextView tv_title;

    private TextView tv_desc;

    private Context context;

    /**
     * Position of the last ACTION_UP relative to this view. touchRawX and touchRawY hold the same
     * point in screen coordinates.
     */
    private int touchX;

    private int touchY;

    /**
     * Kept as a field so the layout listener in setDesc can change the button row's top margin
     * after the description has been measured.
     */
    private RelativeLayout.LayoutParams btnLayoutParams;

    private LinearLayout btnLayout;

    private int touchRawX;

    private int touchRawY;

    private LinearLayout.LayoutParams installLayoutParams;

    private AdInstallView installView;

    private LinearLayout scoreLayout;

    private ImageView scoreIcon;

    private TextView scoreValue;

    private View divider;

    private TextView downloadCount;

    private View divider1;

    /**
     * Shows the size text from setAppSize. It stays GONE, along with divider1, until that call
     * succeeds.
     */
    private TextView adBackUrl;

    /**
     * Overwritten by setBtnText, bindAd, showFiveElement and setAdClickListener, so the last
     * caller wins. getEndingCardFiveElementView and setAdClickListener read it.
     */
    private AdModel mAdModel;

    /**
     * Created only when the card is built in landscape; it stays null otherwise.
     */
    private EndingCardFiveElementView fiveElementView;

    public EndingCardView(Context context) {
        super(context);
        this.initViews(context);
    }

    public AdInstallView getAdInstallView() {
        return this.installView;
    }

    public LinearLayout getEndingCardBtnLayout() {
        return this.btnLayout;
    }

    public EndingCardFiveElementView getEndingCardFiveElementView() {
        // Returns null unless the device is landscape now and the stored model passes isValidAd.
        // It is also null in landscape if the card was built in portrait.
        return !this.isLandscape() || !AdDataUtil.isValidAd(this.mAdModel) ? null : this.fiveElementView;
    }

    // Remembers where the last touch was released, used when reporting the click.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is ACTION_UP. The fields are written before super.onTouchEvent, which is where
        // the click is performed, so the click handler reads the coordinates of this same release.
        if (event.getAction() == 1) {
            this.touchX = (int) event.getX();
            this.touchY = (int) event.getY();
            this.touchRawX = (int) event.getRawX();
            this.touchRawY = (int) event.getRawY();
        }

        return super.onTouchEvent(event);
    }

    public void setAppSize(long appSize) {
        // Any exception is swallowed. If it happens before the visibility calls, the size label
        // and its divider stay hidden.
        try {
            TextView sizeView = this.adBackUrl;
            // Integer division by 1024 drops the remainder. For example, 5,242,880 becomes 5120,
            // and anything under 1024 shows as 0. A decoded suffix follows the number.
            sizeView.setText(appSize / 1024L + StringDecoder.decode(new byte[]{}, 64));
            this.adBackUrl.setVisibility(View.VISIBLE);
            this.divider1.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {}
    }

    public void setBtnClick(final AdClickListener listener) {
        this.installView.setOnAWClickListener(listener);
    }

    public void setBtnText(AdModel adModel) {
        // The model is stored so later checks in getEndingCardFiveElementView use it.
        this.mAdModel = adModel;
        this.installView.setText(adModel);
    }

    public void setDesc(String desc) {
        this.tv_desc.setText(desc);
        // The final line count is only known after layout, so the button row's margin is adjusted
        // in a one-shot global layout listener.
        this.tv_desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A wrapped description takes more room, so the gap shrinks. More than one line
                // gives 23dp; one line keeps 42dp, the same as the default set in initViews.
                btnLayoutParams.topMargin = DensityUtils.dip2px(context, tv_desc.getLineCount() > 1 ? 23.0F : 42.0F);
                btnLayout.setLayoutParams(btnLayoutParams);
                // Removing itself means the adjustment runs once per setDesc call rather than on
                // every layout pass.
                tv_desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setDownloadCount(String count) {
        this.downloadCount.setText(count);
    }

    public void setIcon(Bitmap bitmap) {
        this.im.setImageBitmap(bitmap);
    }

    public void setScore(float score) {
        this.scoreValue.setText(String.valueOf(score));
    }

    public void setScoreState(boolean visible) {
        // GONE, rather than INVISIBLE, is used so the hidden stats row takes no space.
        if (visible) {
            this.scoreLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            this.scoreLayout.setVisibility(android.view.View.GONE);
        }

    }

    public void setTitle(String title) {
        this.tv_title.setText(title);
    }

    /**
     * Builds the whole view tree in one pass. Each view gets its id before the next view's BELOW
     * rule refers to it, so the order of these blocks matters. The landscape branches choose
     * larger margins, as worked out below.
     */
    private void initViews(Context ctx) {
        this.context = ctx;
        int value = DensityUtils.dip2px(this.context, 60.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(value, value);
        int margin;
        // The icon sits 50dp from the top in landscape and 32dp in portrait, with 16dp below it.
        if (this.isLandscape()) {
            margin = 50;
        } else {
            margin = 32;
        }

        params.topMargin = DensityUtils.dip2px(this.context, (float) margin);
        params.bottomMargin = DensityUtils.dip2px(this.context, 16.0F);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.im = new EndingCardIconView(this.context, 14);
        this.im.setId(ViewLocationUtil.generateId());
        this.addView(this.im, params);
        // Side margins for the title and description: 28dp in portrait and 43dp in landscape. Both
        // variables are reassigned later for the button row.
        margin = DensityUtils.dip2px(this.context, 28.0F);
        int wideMargin = DensityUtils.dip2px(this.context, 43.0F);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        float radius;
        if (this.isLandscape()) {
            value = wideMargin;
        } else {
            value = margin;
        }

        params.leftMargin = value;
        if (this.isLandscape()) {
            value = wideMargin;
        } else {
            value = margin;
        }

        params.rightMargin = value;
        params.bottomMargin = DensityUtils.dip2px(this.context, 13.33F);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, this.im.getId());
        this.tv_title = new TextView(this.context);
        this.tv_title.setId(ViewLocationUtil.generateId());
        this.tv_title.setSingleLine(true);
        this.tv_title.setEllipsize(TextUtils.TruncateAt.END);
        this.tv_title.setIncludeFontPadding(false);
        this.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
        this.tv_title.setTextColor(Color.BLACK);
        this.tv_title.setGravity(Gravity.CENTER);
        this.addView(this.tv_title, params);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.isLandscape()) {
            value = wideMargin;
        } else {
            value = margin;
        }

        params.leftMargin = value;
        if (this.isLandscape()) {
            value = wideMargin;
        } else {
            value = margin;
        }

        params.rightMargin = value;
        params.bottomMargin = DensityUtils.dip2px(this.context, 10.0F);
        params.addRule(RelativeLayout.BELOW, this.tv_title.getId());
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.tv_desc = new TextView(this.context);
        this.tv_desc.setId(ViewLocationUtil.generateId());
        // The description is capped at two lines with an ellipsis. setDesc relies on this when it
        // chooses between its two margins.
        this.tv_desc.setMaxLines(2);
        this.tv_desc.setLineSpacing(10.0F, 1.0F);
        this.tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        this.tv_desc.setEllipsize(TextUtils.TruncateAt.END);
        this.tv_desc.setIncludeFontPadding(false);
        this.tv_desc.setGravity(Gravity.CENTER);
        this.tv_desc.setTextColor(Color.GRAY);
        this.tv_desc.setGravity(Gravity.CENTER);
        this.addView(this.tv_desc, params);
        params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, this.tv_desc.getId());
        this.scoreLayout = new LinearLayout(this.context);
        this.scoreLayout.setId(ViewLocationUtil.generateId());
        this.scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        this.scoreLayout.setLayoutParams(params);
        // The score icon is loaded from a decoded asset name and shown at 11dp square, 1dp left of
        // the score value.
        Bitmap scoreBitmap = BitmapUtil.getBitmap(ctx, StringDecoder.decode(new byte[]{}, 56));
        this.scoreIcon = new ImageView(this.context);
        value = DensityUtils.dp2px(ctx, 11.0F);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(value, value);
        this.scoreIcon.setImageBitmap(scoreBitmap);
        this.scoreLayout.addView(this.scoreIcon, itemParams);
        this.scoreValue = new TextView(this.context);
        this.scoreValue.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 156)));
        this.scoreValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        itemParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(DensityUtils.dip2px(this.context, 1.0F), 0, 0, 0);
        this.scoreLayout.addView(this.scoreValue, itemParams);
        // dimen (8dp) is the height of both stats dividers, and dividerMargin (6dp) is the gap on
        // each side of them.
        int dimen = DensityUtils.dip2px(this.context, 8.0F);
        int dividerMargin = DensityUtils.dip2px(this.context, 6.0F);
        this.divider = new View(this.context);
        this.divider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 152)));
        itemParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this.context, 1.0F), dimen);
        itemParams.setMargins(dividerMargin, 0, dividerMargin, 0);
        this.scoreLayout.addView(this.divider, itemParams);
        this.downloadCount = new TextView(this.context);
        this.downloadCount.setTextColor(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 107)));
        this.downloadCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        this.downloadCount.setLines(1);
        Drawable downloadIcon = BitmapUtil.getDrawable(ctx, StringDecoder.decode(new byte[]{}, 180));
        if (downloadIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first. Without the icon the count shows as plain text.
            downloadIcon.setBounds(0, 0, DensityUtils.dip2px(this.context, (float) downloadIcon.getMinimumWidth()), DensityUtils.dip2px(this.context, (float) downloadIcon.getIntrinsicHeight()));
            this.downloadCount.setCompoundDrawables(downloadIcon, null, null, null);
            this.downloadCount.setCompoundDrawablePadding(DensityUtils.dip2px(this.context, 2.0F));
        }

        this.scoreLayout.addView(this.downloadCount);
        this.divider1 = new View(this.context);
        this.divider1.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 241)));
        // divider1 and adBackUrl start GONE; only setAppSize makes them visible.
        this.divider1.setVisibility(View.GONE);
        itemParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this.context, 1.0F), dimen);
        itemParams.setMargins(dividerMargin, 0, dividerMargin, 0);
        this.scoreLayout.addView(this.divider1, itemParams);
        this.adBackUrl = new TextView(this.context);
        this.adBackUrl.setTextColor(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 90)));
        this.adBackUrl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        this.adBackUrl.setLines(1);
        this.adBackUrl.setVisibility(View.GONE);
        this.scoreLayout.addView(this.adBackUrl);
        this.addView(this.scoreLayout, params);
        // Button row side margins are 22dp in portrait and 37dp in landscape. The 22dp value is
        // also the row's bottom margin and the five-element strip's margins.
        margin = DensityUtils.dip2px(this.context, 22.0F);
        wideMargin = DensityUtils.dip2px(this.context, 37.0F);
        this.btnLayout = new LinearLayout(this.context);
        this.btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.btnLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The button row is 48dp tall and stretched between the parent's left and right edges,
        // less the side margins.
        this.btnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this.context, 48.0F));
        this.btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.btnLayoutParams.addRule(RelativeLayout.BELOW, this.scoreLayout.getId());
        RelativeLayout.LayoutParams btnParams = this.btnLayoutParams;
        if (this.isLandscape()) {
            value = wideMargin;
        } else {
            value = margin;
        }

        btnParams.leftMargin = value;
        btnParams = this.btnLayoutParams;
        if (this.isLandscape()) {
            value = wideMargin;
        } else {
            value = margin;
        }

        btnParams.rightMargin = value;
        this.btnLayoutParams.bottomMargin = margin;
        // This is the default top margin. setDesc replaces it once the description's line count is
        // known.
        this.btnLayoutParams.topMargin = DensityUtils.dip2px(this.context, 42.0F);
        // -1 is MATCH_PARENT, so the install view fills the whole button row.
        this.installLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        this.installView = new AdInstallView(this.context);
        this.installView.setGravity(Gravity.CENTER);
        this.installView.setId(ViewLocationUtil.generateId());
        this.installView.init();
        this.btnLayout.addView(this.installView, this.installLayoutParams);
        this.addView(this.btnLayout, this.btnLayoutParams);
        // The strip is created only in landscape and pinned to the bottom with 22dp margins. It
        // stays GONE until showFiveElement shows it.
        if (this.isLandscape()) {
            RelativeLayout.LayoutParams fiveElementParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            fiveElementParams.bottomMargin = margin;
            fiveElementParams.leftMargin = margin;
            fiveElementParams.rightMargin = margin;
            fiveElementParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            fiveElementParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fiveElementParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.fiveElementView = new EndingCardFiveElementView(this.context);
            this.addView(this.fiveElementView, fiveElementParams);
            this.fiveElementView.setVisibility(View.GONE);
        }

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.WHITE);
        // Corner radius is 30dp.
        dimen = DensityUtils.dp2px(ctx, 30.0F);
        if (this.isLandscape()) {
            // only the left corners are rounded in landscape
            radius = dimen;
            background.setCornerRadii(new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius});
        } else {
            background.setCornerRadius(dimen);
        }

        this.setBackground(background);
    }

    /**
     * Hands the title, install button and this card to AdBinder. In landscape it passes a solid
     * button style and the value 2; in portrait it passes an outline style and 0.
     */
    public void bindAd(final AdModel adModel, final String source) {
        mAdModel = adModel;
        AdBinder.bind(
                context,
                adModel,
                tv_title,
                source,
                installView,
                EndingCardView.this,
                isLandscape() ? ButtonStyle.Type.SOLID : ButtonStyle.Type.OUTLINE,
                isLandscape() ? 2 : 0
        );
    }

    /**
     * Fills the description with four decoded parts joined by TextHelper.concat. Unlike setDesc,
     * it does not adjust the button row's top margin.
     */
    public void setDefaultDesc() {
        tv_desc.setText(
                TextHelper.concat(
                        StringDecoder.decode(new byte[]{}, 17),
                        StringDecoder.decode(new byte[]{}, 254),
                        StringDecoder.decode(new byte[]{}, 14),
                        StringDecoder.decode(new byte[]{}, 135)
                )
        );
    }

    /**
     * Reads the current configuration on every call, so it can disagree with the orientation the
     * views were built for.
     */
    private boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The model is stored even when nothing is shown. The strip appears only if it was created,
     * the device is still landscape, and the ad is valid.
     */
    public void showFiveElement(AdModel adModel, String source) {
        this.mAdModel = adModel;
        if (this.fiveElementView != null && this.isLandscape() && AdDataUtil.isValidAd(adModel)) {
            this.fiveElementView.bindData(adModel, source);
            this.fiveElementView.setVisibility(View.VISIBLE);
        }

    }

    public void loadIconFromFile(byte[] data, File file) {
        this.im.loadImage(data, file);
    }

    /**
     * The listener is attached in up to three places. The icon gets it when non-null. The whole
     * card gets a click handler that builds a config from the stored touch coordinates. The
     * five-element strip gets it only under the same conditions as showFiveElement.
     */
    public void setAdClickListener(AdModel adModel, final AdClickListener listener) {
        this.mAdModel = adModel;
        if (listener != null && this.im != null) {
            this.im.setOnADWidgetClickListener(listener);
        }

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // This default config is what the listener receives if building or reporting
                    // the detailed config throws.
                    AdRequestConfig config = new AdRequestConfig();
                    try {
                        config = AdRequestConfig.build(
                                touchRawX, touchRawY, touchX, touchY, false, ClickAreaType.NORMAL
                        ).setArea(NativeManager.getInstance().getArea(view))
                                .setJumpInfo(NativeManager.getInstance().handlerJump(view));

                        CommonUtils.reportClick(view, config);
                    } catch (Throwable e) {}

                    // Runs even when building or reporting the config failed, so a click is never
                    // dropped because reporting threw.
                    listener.onAdClick(view, config);
                }

            }
        });
        if (this.fiveElementView != null && this.isLandscape() && AdDataUtil.isValidAd(this.mAdModel)) {
            this.fiveElementView.setOnADWidgetClickListener(listener);
        }

    }
}
