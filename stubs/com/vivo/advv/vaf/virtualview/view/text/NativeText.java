// Stands in for the ad SDK renderer's text element, backed by a TextView.
package com.vivo.advv.vaf.virtualview.view.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.widget.TextView;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class NativeText extends NativeViewBase {
    protected TextView mNative;
    protected String mText;

    public NativeText(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        mNative = new TextView(context.forViewConstruction());
        __mNative = mNative;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        mNative.setText(text);
    }

    public static class VVLineHeightSpannableStringBuilder extends SpannableStringBuilder {

        public void setContent(CharSequence content, float lineHeight) {
            clear();
            clearSpans();
            append(content);
            int height = Math.round(lineHeight);
            if (height > 0) {
                setSpan(new LineHeightSpan.Standard(height), 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }
}
