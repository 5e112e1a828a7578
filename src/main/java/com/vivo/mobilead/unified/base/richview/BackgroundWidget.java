/*
 * Wraps a NativeBackground view as a virtual-view widget so a template can set its fill color, and
 * callers can set its alpha. The builder creates instances for the framework, and the constructor
 * installs the native view as __mNative. setAttribute stores and applies a color as soon as the
 * recognized key arrives. onParseValueFinished reapplies the held color once parsing ends, so the
 * field's default color takes effect when no color attribute was given.
 */
package com.vivo.mobilead.unified.base.richview;

import android.graphics.Color;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import app.crypto.StringCipherKt;

public class BackgroundWidget extends NativeViewBase {
    /**
     * Parsed once per instance; Color.parseColor throws IllegalArgumentException on a string it
     * cannot parse, which would make construction fail.
     */
    private int backgroundColor = Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 60));
    private NativeBackground nativeBackground;

    public BackgroundWidget(VafContext context, ViewCache cache) {
        super(context, cache);
        nativeBackground = new NativeBackground(context.forViewConstruction());
        this.__mNative = nativeBackground;
    }

    public static class BackgroundWidgetBuilder implements IBuilder {
        public BackgroundWidgetBuilder() {
        }

        @Override
        public ViewBase build(VafContext c, ViewCache cache) {
            return new BackgroundWidget(c, cache);
        }
    }

    public void setBackgroundAlpha(float alpha) {
        nativeBackground.setFillAlpha(alpha);
    }

    @Override
    public void onParseValueFinished(float value) {
        super.onParseValueFinished(value);
        nativeBackground.setColor(backgroundColor);
    }

    @Override
    public boolean setAttribute(int key, int value) {
        boolean ret = super.setAttribute(key, value);
        // Keys the base class accepts never reach the switch, so base attributes take precedence
        // over this widget's color key.
        if (ret) return ret;

        switch (key) {
            case 94842723:
                backgroundColor = value;
                nativeBackground.setColor(backgroundColor);
                return true;
            // Unrecognized keys return false so the caller sees the attribute as unhandled.
            default:
                return ret;
        }
    }

    @Override
    public void reset() {
        super.reset();
    }
}
