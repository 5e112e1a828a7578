/*
 * Text widget backed by a RoundedImageTextView that shows template text, picks one of several text
 * variants from ad data, and paints either a solid color or a downloaded image behind the text.
 * The setAttribute and setRPAttribute overloads collect values into fields, and expression values
 * are handed to mViewCache instead. onParseValueFinished pushes the collected fields onto the
 * native view in one pass and renders displayText through setRealText. applyAdContent chooses a
 * text variant and a background from an AdModel, stores the text in displayText and renders it, so
 * a later onParseValueFinished renders the same text.
 */
package com.vivo.mobilead.unified.base.richview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;

import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.Helper.RtlHelper;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdDisplayUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;

import java.io.File;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class TextWidget extends NativeViewBase {
    private int textColor = 0xff000000;
    private int bgColor;
    private String bgImageUrl;
    private String displayText;
    private String textType1;
    private String textType2;
    private String textType3Fallback;
    private String textType4;
    private boolean htmlEnabled = false;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * NaN means no line height was set; setRealText uses this to decide whether to wrap the text
     * in the line-height span builder.
     */
    private float lineHeight = Float.NaN;
    /**
     * Already in pixels; onParseValueFinished scales it by mScaleFactor and passes it to
     * setTextSize with unit 0, TypedValue.COMPLEX_UNIT_PX.
     */
    private int textPadding;
    /**
     * Integer.MAX_VALUE means unset, so no limit is applied to the native view.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    /**
     * -1 means unset; once set, maxEms overrides both maxWidth and maxHeight.
     */
    private int maxEms = -1;
    private int maxLines;
    /**
     * Used as an index into TextUtils.TruncateAt.values(), so the default 0 selects START.
     */
    private int ellipsizeMode;
    /**
     * Bit flags: 1 fake bold, 2 bold-italic typeface, 4 underline, 8 strike-through.
     */
    private int styleFlags;
    /**
     * Index into ImageBase.IMAGE_SCALE_TYPE, read in onParseValueFinished.
     */
    public int scaleType = 1;

    private RoundedImageTextView nativeText;
    public NativeText.VVLineHeightSpannableStringBuilder lineHeightBuilder;

    /**
     * Resolved from the string loader at construction and compared against incoming keys in the
     * setAttribute overloads.
     */
    private int textAttrId;
    private int htmlAttrId;
    private int textColorAttrId;
    private int bgAttrId;
    private int textType1AttrId;
    private int textType2AttrId;
    private int textType3AttrId;
    private int textType4AttrId;

    public TextWidget(VafContext context, ViewCache cache) {
        super(context, cache);
        nativeText = new RoundedImageTextView(context.forViewConstruction());
        this.__mNative = nativeText;
        StringLoader stringLoader = context.getStringLoader();
        // Each attribute name is turned into its integer key once per instance.
        textAttrId = stringLoader.getStringId(StringDecoder.decode(new byte[]{}, 5), false);
        htmlAttrId = stringLoader.getStringId(StringCipherKt.decryptToString(new byte[]{}, 15), false);
        textColorAttrId = stringLoader.getStringId(StringDecoder.decode(new byte[]{}, 226), false);
        bgAttrId = stringLoader.getStringId(StringCipherKt.decryptToString(new byte[]{}, 33), false);
        textType1AttrId = stringLoader.getStringId(StringCipherKt.decryptToString(new byte[]{}, 161), false);
        textType2AttrId = stringLoader.getStringId(StringCipherKt.decryptToString(new byte[]{}, 239), false);
        textType3AttrId = stringLoader.getStringId(StringCipherKt.decryptToString(new byte[]{}, 9), false);
        textType4AttrId = stringLoader.getStringId(StringDecoder.decode(new byte[]{}, 247), false);
    }

    public static class Builder implements IBuilder {
        public Builder() {
        }

        @Override
        public ViewBase build(VafContext c, ViewCache cache) {
            return new TextWidget(c, cache);
        }
    }

    @Override
    public void onParseValueFinished(float value) {
        super.onParseValueFinished(value);
        // In right-to-left layouts the template gravity is mirrored before it is mapped to Android
        // gravity below.
        if (this.isRtl()) {
            this.mGravity = RtlHelper.resolveRtlGravity(this.mGravity);
        }
        this.nativeText.setScaleType(ImageBase.IMAGE_SCALE_TYPE.get(scaleType));

        // maxEms wins outright: with maxEms 10, maxWidth and maxHeight are skipped even when set.
        if (maxEms != -1) {
            nativeText.setMaxEms(maxEms);
        } else {
            if (maxWidth != Integer.MAX_VALUE) {
                // Pixel sizes are scaled by mScaleFactor, e.g. maxWidth 200 with a factor of 1.5
                // becomes 300.
                nativeText.setMaxWidth((int) (maxWidth * mScaleFactor));
            }
            if (maxHeight != Integer.MAX_VALUE) {
                nativeText.setMaxHeight((int) (maxHeight * mScaleFactor));
            }
        }

        nativeText.setTextSize(0, (textPadding) * mScaleFactor);
        nativeText.setBorderTopLeftRadius((int) (mBorderTopLeftRadius * mScaleFactor));
        nativeText.setBorderTopRightRadius((int) (mBorderTopRightRadius * mScaleFactor));
        nativeText.setBorderBottomLeftRadius((int) (mBorderBottomLeftRadius * mScaleFactor));
        nativeText.setBorderBottomRightRadius((int) (mBorderBottomRightRadius * mScaleFactor));
        nativeText.setTextColor(textColor);

        // Anti-aliasing is always on and the style bits add to it, e.g. styleFlags 5 (1|4) gives
        // fake bold plus underline.
        int flags = Paint.ANTI_ALIAS_FLAG;
        if ((styleFlags & 1) != 0) {
            flags |= Paint.FAKE_BOLD_TEXT_FLAG;
        }
        if ((styleFlags & 8) != 0) {
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        if ((styleFlags & 4) != 0) {
            flags |= Paint.UNDERLINE_TEXT_FLAG;
        }
        nativeText.setPaintFlags(flags);

        // Bit 2 changes the typeface instead of adding a paint flag.
        if ((styleFlags & 2) != 0) {
            nativeText.setTypeface(null, Typeface.BOLD_ITALIC);
        }

        // The default maxLines of 0 leaves the line count alone; TextView.setLines fixes both the
        // minimum and maximum lines.
        if (maxLines > 0) {
            nativeText.setLines(maxLines);
        }

        // ellipsizeMode must be a valid ordinal; a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        if (ellipsizeMode >= 0) {
            nativeText.setEllipsize(TextUtils.TruncateAt.values()[ellipsizeMode]);
        }

        // mGravity holds the template's own alignment flags; map them to Android gravity
        int gravity = 0;
        // Horizontal bits are checked in priority order, left before right before center; e.g.
        // mGravity 0x0A (2|8) becomes RIGHT|TOP.
        if ((mGravity & 1) != 0) {
            gravity |= Gravity.LEFT;
        } else if ((mGravity & 2) != 0) {
            gravity |= Gravity.RIGHT;
        } else if ((mGravity & 4) != 0) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }

        // Vertical bits follow the same rule: top before bottom before center.
        if ((mGravity & 8) != 0) {
            gravity |= Gravity.TOP;
        } else if ((mGravity & 0x10) != 0) {
            gravity |= Gravity.BOTTOM;
        } else if ((mGravity & 0x20) != 0) {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        nativeText.setGravity(gravity);
        // setLineSpacing takes the extra spacing first and the multiplier second.
        nativeText.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        // Null or empty text is rendered as "" so any earlier text is cleared.
        if (!TextUtils.isEmpty(displayText)) {
            setRealText(displayText);
        } else {
            setRealText("");
        }
    }

    @Override
    public boolean setAttribute(int key, String value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return ret;
        }

        if (3556653 == key) {
            // Utils.isEL values go to mViewCache with a per-key type code rather than into a
            // field; literal text becomes displayText.
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, 3556653, value, 2);
            } else {
                displayText = value;
            }
        } else if (-675792745 == key) {
            // accepted without storing anything
        } else if (-1003668786 == key) {
            // Both literal and expression values for these keys are cached here; numeric forms
            // arrive through the int, float and rp overloads.
            this.mViewCache.put(this, -1003668786, value, 1);
        } else if (-1063571914 == key) {
            this.mViewCache.put(this, -1063571914, value, 3);
        } else if (-1048634236 == key) {
            this.mViewCache.put(this, -1048634236, value, 8);
        } else if (-515807685 == key) {
            this.mViewCache.put(this, -515807685, value, 1);
        } else if (textAttrId == key) {
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, key, value, 2);
            } else {
                bgImageUrl = value;
            }
        } else if (htmlAttrId == key) {
            // Only expression values are kept for htmlAttrId; literal values are accepted and
            // dropped.
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, key, value, 2);
            }
        } else if (textColorAttrId == key) {
            this.mViewCache.put(this, key, value, 3);
        } else if (bgAttrId == key) {
            this.mViewCache.put(this, key, value, 3);
        } else if (textType1AttrId == key) {
            // The four text variants are only stored here; applyAdContent picks among them by text
            // type.
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, key, value, 2);
            } else {
                textType1 = value;
            }
        } else if (textType2AttrId == key) {
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, key, value, 2);
            } else {
                textType2 = value;
            }
        } else if (textType3AttrId == key) {
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, key, value, 2);
            } else {
                textType3Fallback = value;
            }
        } else if (textType4AttrId == key) {
            if (Utils.isEL(value)) {
                this.mViewCache.put(this, key, value, 2);
            } else {
                textType4 = value;
            }
        } else {
            // Unknown keys return false so the caller sees them as unhandled.
            return ret;
        }
        return true;
    }

    @Override
    public boolean setRPAttribute(int key, float value) {
        boolean ret = super.setRPAttribute(key, value);
        if (ret) {
            return ret;
        }

        if (-1003668786 == key) {
            // rp2px converts the value to pixels; once lineHeight is set it is no longer NaN,
            // which enables the span path in setRealText.
            textPadding = rp2px(value);
        } else if (-515807685 == key) {
            lineHeight = rp2px(value);
        } else {
            return ret;
        }
        return true;
    }

    @Override
    public boolean setRPAttribute(int key, int value) {
        boolean ret = super.setRPAttribute(key, value);
        if (ret) {
            return ret;
        }

        if (-1003668786 == key) {
            textPadding = rp2px(value);
        } else if (400381634 == key) {
            // Unlike the float overload, this one also accepts the max width and max height keys.
            maxWidth = rp2px(value);
        } else if (-906066005 == key) {
            maxHeight = rp2px(value);
        } else if (-515807685 == key) {
            lineHeight = rp2px(value);
        } else {
            return ret;
        }
        return true;
    }

    @Override
    public boolean setAttribute(int key, int value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return ret;
        }

        if (-1003668786 == key) {
            // dp values are converted to pixels with Utils.dp2px before being stored.
            textPadding = Utils.dp2px(value);
        } else if (-1063571914 == key) {
            textColor = value;
        } else if (-1048634236 == key) {
            styleFlags = value;
        } else if (102977279 == key) {
            maxLines = value;
        } else if (1554823821 == key) {
            ellipsizeMode = value;
        } else if (506010071 == key) {
            // Any positive value turns HTML parsing on; 0 or a negative value turns it off.
            htmlEnabled = value > 0;
        } else if (-667362093 == key) {
            lineSpacingMultiplier = value;
        } else if (-1118334530 == key) {
            lineSpacingExtra = value;
        } else if (390232059 == key) {
            // Applied to the native view at once; when maxLines is also above 0, the later
            // setLines call in onParseValueFinished overrides it.
            nativeText.setMaxLines(value);
        } else if (-515807685 == key) {
            lineHeight = Utils.dp2px(value);
        } else if (400381634 == key) {
            maxWidth = Utils.dp2px(value);
        } else if (-906066005 == key) {
            maxHeight = Utils.dp2px(value);
        } else if (-1081163577 == key) {
            maxEms = value;
        } else if (-1877911644 == key) {
            scaleType = value;
        } else if (textColorAttrId == key) {
            // The int under textColorAttrId is stored in bgColor, which applyAdContent uses as the
            // solid background color.
            bgColor = value;
        } else if (bgAttrId == key) {
            // accepted without storing anything
        } else {
            return ret;
        }
        return true;
    }

    @Override
    public boolean setAttribute(int key, float value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return ret;
        }

        if (-1003668786 == key) {
            // A float value is rounded before dp conversion, e.g. 12.6 becomes 13 dp.
            textPadding = Utils.dp2px(Math.round(value));
        } else if (506010071 == key) {
            htmlEnabled = value > 0;
        } else if (-667362093 == key) {
            lineSpacingMultiplier = value;
        } else if (-1118334530 == key) {
            lineSpacingExtra = value;
        } else if (-515807685 == key) {
            lineHeight = Utils.dp2px(value);
        } else {
            return ret;
        }
        return true;
    }

    public void setRealText(String content) {
        CharSequence charSequence = content;
        // HTML is parsed only when enabled; null content skips parsing and is passed on as is.
        if (htmlEnabled && content != null) {
            charSequence = Html.fromHtml(content);
        }

        if (!Float.isNaN(lineHeight)) {
            // The builder is created on first use and reused on every later call.
            if (lineHeightBuilder == null) {
                this.lineHeightBuilder = new NativeText.VVLineHeightSpannableStringBuilder();
            }
            // The line height is scaled by mScaleFactor, like the other pixel sizes.
            this.lineHeightBuilder.setContent(charSequence, lineHeight * mScaleFactor);
            nativeText.setText(this.lineHeightBuilder);
        } else {
            nativeText.setText(charSequence);
        }
    }

    public void applyAdContent(AdModel adModel) {
        // A missing model, VafContext or Android context returns without changing anything.
        if (adModel == null) return;
        VafContext c = this.mContext;
        if (c == null) return;
        Context context = c.forViewConstruction();
        if (context == null) return;

        // Types 1, 2 and 4 take their stored variant directly; type 3 prefers the material's text;
        // any other type leaves the text as "".
        int textType = AdDisplayUtils.getTextType(context, adModel);
        String resolvedText = "";
        if (textType == 1) {
            resolvedText = textType1;
        } else if (textType == 2) {
            resolvedText = textType2;
        } else if (textType == 3) {
            AdMaterial material = adModel.getMaterial();
            // Material text is used only when the material is valid and its text is non-empty;
            // otherwise textType3Fallback is used.
            if (AdDisplayUtils.isMaterialValid(material) && material != null) {
                String materialText = material.getText();
                if (!android.text.TextUtils.isEmpty(materialText)) {
                    resolvedText = materialText;
                }
            }
            if (com.vivo.advv.TextUtils.isEmpty(resolvedText)) {
                resolvedText = textType3Fallback;
            }
        } else if (textType == 4) {
            resolvedText = textType4;
        }
        // Stored so that a later onParseValueFinished renders the same chosen text.
        displayText = resolvedText;

        String bgUrl = this.bgImageUrl;
        int color = bgColor;
        // Zero counts as unset and is replaced by the default color parsed here.
        if (color == 0) {
            color = ColorUtils.parseColor(StringCipherKt.decryptToString(new byte[]{}, 59));
        }

        // Without a URL the solid color is applied at once; with one, the color is applied only if
        // loading fails, and the background stays as it was until the callback runs.
        if (com.vivo.advv.TextUtils.isEmpty(bgUrl)) {
            nativeText.setTvBg(color);
        } else {
            // Copied into a final local so the anonymous callback can capture it.
            final int fallbackColor = color;
            ImageLoader.getInstance().load(bgUrl, new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                    super.onBitmapLoaded(url, bitmap);
                    // The solid color is cleared to 0 before the picture is set, so only the image
                    // shows.
                    getNativeText(TextWidget.this).setTvBg(0);
                    getNativeText(TextWidget.this).setPicBg(bitmap);
                }

                @Override
                public void onFileLoaded(String url, byte[] bytes, File file) {
                    super.onFileLoaded(url, bytes, file);
                    getNativeText(TextWidget.this).setTvBg(0);
                    getNativeText(TextWidget.this).decodeImage(bytes, file);
                }

                @Override
                public void onError(VivoAdError error) {
                    getNativeText(TextWidget.this).setTvBg(fallbackColor);
                }
            });
        }
        // The text is set right away, before any background image load finishes.
        setRealText(resolvedText);
    }

    /**
     * Static accessor that the image callback uses to reach the native view.
     */
    public static RoundedImageTextView getNativeText(TextWidget textWidget) {
        return textWidget.nativeText;
    }
}
