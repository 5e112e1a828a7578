/*
 * Image widget that switches between two alternative images, a primary and a secondary state, and
 * keeps two URL attributes set from the template. Callers pass a two-element bitmap array through
 * setStateBitmaps. applyPrimaryState and applySecondaryState then display element 0 or 1 and size
 * the widget to it. When no bitmaps are set, they fall back to a two-entry drawable resource id
 * array. The URLs are only stored by setAttribute and read back through the getters, keyed by
 * attribute ids that the constructor resolves from the string loader.
 */
package com.vivo.mobilead.unified.base.richview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;

import app.crypto.StringCipherKt;

public class StateImageWidget extends NativeImage {
    private int[] stateResIds;
    private Bitmap[] stateBitmaps;
    private String primaryUrl;
    private String secondaryUrl;
    private int primaryUrlAttrId;
    private int secondaryUrlAttrId;

    public StateImageWidget(VafContext context, ViewCache cache) {
        super(context, cache);
        StringLoader sl = context.getStringLoader();
        // getStringId turns each attribute name into the integer key that setAttribute compares
        // against; both ids are resolved once per instance.
        primaryUrlAttrId = sl.getStringId(StringCipherKt.decryptToString(new byte[]{}, 89), false);
        secondaryUrlAttrId = sl.getStringId(StringCipherKt.decryptToString(new byte[]{}, 209), false);
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void applyPrimaryState() {
        // Bitmaps win over resource ids, and an array of any length other than 2 is ignored; both
        // elements must be non-null because getWidth is called directly.
        if (stateBitmaps != null && stateBitmaps.length == 2) {
            // Auto dimensions are set from the image before it is shown, so the widget takes the
            // bitmap's pixel size.
            setAutoDimX(stateBitmaps[0].getWidth());
            setAutoDimY(stateBitmaps[0].getHeight());
            setBitmap(stateBitmaps[0]);
            return;
        }
        if (stateResIds != null && stateResIds.length == 2) {
            Context context = mContext.forViewConstruction();
            // Without a context or resources the current image stays as it is.
            if (context == null) return;
            Resources res = context.getResources();
            if (res == null) return;
            // Resources.getDrawable throws Resources.NotFoundException for an unknown id.
            Drawable d = res.getDrawable(stateResIds[0]);
            if (d != null) {
                setAutoDimX(d.getIntrinsicWidth());
                setAutoDimY(d.getIntrinsicHeight());
                setImageDrawable(d, false);
            }
        }
    }

    public void applySecondaryState() {
        // Same order as applyPrimaryState, using index 1 instead of 0.
        if (stateBitmaps != null && stateBitmaps.length == 2) {
            setAutoDimX(stateBitmaps[1].getWidth());
            setAutoDimY(stateBitmaps[1].getHeight());
            setBitmap(stateBitmaps[1]);
            return;
        }
        if (stateResIds != null && stateResIds.length == 2) {
            Context context = mContext.forViewConstruction();
            if (context == null) return;
            Resources res = context.getResources();
            if (res == null) return;
            Drawable d = res.getDrawable(stateResIds[1]);
            if (d != null) {
                setAutoDimX(d.getIntrinsicWidth());
                setAutoDimY(d.getIntrinsicHeight());
                setImageDrawable(d, false);
            }
        }
    }

    @Override
    public boolean setAttribute(int key, String value) {
        boolean ret = super.setAttribute(key, value);
        // Base attributes take precedence; only keys the base rejects are matched against the two
        // URL ids.
        if (ret) return ret;

        if (primaryUrlAttrId == key) {
            primaryUrl = value;
        } else if (secondaryUrlAttrId == key) {
            secondaryUrl = value;
        } else {
            // Unmatched keys return the base result, false.
            return ret;
        }
        return true;
    }

    public void setStateBitmaps(Bitmap[] bitmaps) {
        // A null array or one of any other length is dropped, and the previously set bitmaps stay
        // in place.
        if (bitmaps != null && bitmaps.length == 2) {
            stateBitmaps = bitmaps;
        }
    }

    public static class StateImageWidgetBuilder implements IBuilder {
        @Override
        public ViewBase build(VafContext c, ViewCache cache) {
            return new StateImageWidget(c, cache);
        }
    }
}
