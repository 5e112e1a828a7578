// Stands in for the ad SDK renderer's virtual view: holds its native view and answers for a template that was never parsed.
package com.vivo.advv.vaf.virtualview.core;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.vivo.advv.vaf.framework.VafContext;

public class ViewBase {
    public static final int VISIBILITY_INVISIBLE = 0;
    public static final int VISIBILITY_VISIBLE = 1;
    public static final int VISIBILITY_GONE = 2;

    protected VafContext mContext;
    protected ViewCache mViewCache;
    protected View __mNative;
    protected int mGravity;
    protected float mScaleFactor = 1f;
    protected int mBorderTopLeftRadius;
    protected int mBorderTopRightRadius;
    protected int mBorderBottomLeftRadius;
    protected int mBorderBottomRightRadius;
    protected int mVisibility = VISIBILITY_VISIBLE;
    protected String mAction;
    protected String mActionParam;
    protected Paint mShaderPaint;

    public interface IBuilder {
        ViewBase build(VafContext context, ViewCache viewCache);
    }

    public ViewBase(VafContext context, ViewCache viewCache) {
        this.mContext = context;
        this.mViewCache = viewCache;
    }

    public View getNativeView() {
        return __mNative;
    }

    // no template was parsed, so no child views carry names
    public ViewBase findViewBaseByName(String name) {
        return null;
    }

    public String getAction() {
        return mAction;
    }

    public String getActionParam() {
        return mActionParam;
    }

    public boolean isAutoDL() {
        return false;
    }

    public boolean isClickable() {
        return __mNative != null && __mNative.isClickable();
    }

    public boolean isClick2() {
        return false;
    }

    public boolean decideFinalVisibility() {
        return mVisibility == VISIBILITY_VISIBLE && (__mNative == null || __mNative.getVisibility() == View.VISIBLE);
    }

    public int getVisibility() {
        return mVisibility;
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
        if (__mNative != null) {
            __mNative.setVisibility(visibility == VISIBILITY_VISIBLE ? View.VISIBLE
                    : visibility == VISIBILITY_GONE ? View.GONE : View.INVISIBLE);
        }
    }

    public void setBackgroundImg(Bitmap bitmap) {
        if (__mNative != null) {
            __mNative.setBackground(new BitmapDrawable(__mNative.getResources(), bitmap));
        }
    }

    public void setShaderPaint(Paint paint) {
        mShaderPaint = paint;
    }

    public boolean isRtl() {
        return __mNative != null && __mNative.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public int rp2px(float value) {
        return mContext != null ? mContext.getViewManager().rp2px(value) : (int) value;
    }

    public int rp2px(int value) {
        return rp2px((float) value);
    }

    public boolean setAttribute(int key, String value) {
        return false;
    }

    public boolean setAttribute(int key, int value) {
        return false;
    }

    public boolean setAttribute(int key, float value) {
        return false;
    }

    public boolean setRPAttribute(int key, int value) {
        return false;
    }

    public boolean setRPAttribute(int key, float value) {
        return false;
    }

    public void onParseValueFinished(float value) {
    }

    public void reset() {
    }
}
