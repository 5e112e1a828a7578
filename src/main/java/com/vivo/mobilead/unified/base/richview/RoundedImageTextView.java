/*
 * A FrameLayout that stacks a full-size image view under a full-size transparent text view, both
 * centered. It implements the IView measure and layout hooks so the virtual view framework can
 * drive it like its own components. Setters forward text styling to the text view and image
 * content to the image view. The four corner radii are kept in fields and read on every draw, and
 * any nonzero radius clips the whole view, image and text together, to a rounded rectangle of its
 * measured size. Setting a radius does not request a redraw, so new radii appear at the next draw.
 */
package com.vivo.mobilead.unified.base.richview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.advv.vaf.virtualview.view.image.NativeImageImp;
import com.vivo.mobilead.util.VOpenLog;

import java.io.File;

import app.crypto.StringDecoder;

public class RoundedImageTextView extends FrameLayout implements IView {
    /**
     * Receives decoded images and bitmaps; it is added first, so it is drawn beneath the text.
     */
    private NativeImageImp imageView;
    private TextView textView;
    /**
     * Corner radii in canvas units; when all four are zero, draw applies no clipping.
     */
    private int borderTopLeftRadius=0;
    private int borderTopRightRadius=0;
    private int borderBottomLeftRadius=0;
    private int borderBottomRightRadius=0;
    /**
     * Reused on every draw and reset before each rebuild, so no new path or rectangle is allocated
     * per frame.
     */
    private Path clipPath=new Path();
    private RectF clipRect=new RectF();
    public RoundedImageTextView(Context context) {
        super(context);

        // 创建 ImageView
        imageView = new NativeImageImp(context);
        LayoutParams imageViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        imageViewParams.gravity = Gravity.CENTER;
        addView(imageView, imageViewParams);
        // FIT_XY stretches the image to fill the view regardless of aspect ratio; setScaleType can
        // replace it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // 创建 TextView
        textView = new TextView(context);
        // A transparent background lets the image show through behind the text.
        textView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams textViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        textViewParams.gravity = Gravity.CENTER;
        addView(textView, textViewParams);

        // 启用 draw，以便按圆角裁剪
        setWillNotDraw(false);
    }

    /**
     * Hands the raw bytes and file straight to the image view's decoder.
     */
    public void decodeImage(byte[] data,File file){
        imageView.decode2Src(data,file);
    }

    @Override
    public void comLayout(int l, int t, int r, int b) {

        // layout() records the bounds and then calls onLayout to place both children.
        this.layout(l,t,r,b);

    }


    @Override
    public void draw(Canvas canvas) {
        try{
            // When all radii are zero the canvas is drawn unclipped.
            if(borderTopLeftRadius!=0||borderTopRightRadius!=0||borderBottomLeftRadius!=0||borderBottomRightRadius!=0){
                // The clip uses the measured size in local coordinates starting at the origin.
                clipRect.set(0,0,getMeasuredWidth(), getMeasuredHeight());
                clipPath.reset();

                // 顺序：左上、右上、右下、左下
                float[] radii=new float[8];
                // Each corner takes an x/y pair, and equal values give circular rather than
                // elliptical corners.
                radii[0] = borderTopLeftRadius;
                radii[1] = borderTopLeftRadius;
                radii[2] = borderTopRightRadius;
                radii[3] = borderTopRightRadius;
                radii[4] = borderBottomRightRadius;
                radii[5] = borderBottomRightRadius;
                radii[6] = borderBottomLeftRadius;
                radii[7] = borderBottomLeftRadius;

                clipPath.addRoundRect(clipRect,radii,Path.Direction.CCW);

                canvas.save();
                canvas.clipPath(clipPath);

            }

            // Background and both children are drawn inside the clip set above, if any.
            super.draw(canvas);
        }
        catch(Exception e){
            // Drawing errors are logged as warnings instead of propagating; appending an empty
            // string turns a null message into the text "null".
            VOpenLog.w(StringDecoder.decode(new byte[0], 128),e.getMessage() + "");
        }
    }

    @Override
    public int getComMeasuredHeight() {
        // The framework reads the Android measured size directly.
        return getMeasuredHeight();
    }

    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override
    public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {

        // measure() runs the normal measure pass, which calls onMeasure and lays out the
        // children's measurements.
        this.measure(widthMeasureSpec,heightMeasureSpec);

    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {

        // Calls onLayout directly, so the children are positioned without changing this view's own
        // bounds.
        this.onLayout(changed,l,t,r,b);

    }

    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Calls onMeasure directly, bypassing the caching and spec checks that measure() performs.
        this.onMeasure(widthMeasureSpec,heightMeasureSpec);

    }

    /**
     * Like the other radius setters, this only stores the value; it takes effect at the next draw.
     */
    public void setBorderBottomLeftRadius(int borderBottomLeftRadius) {
        this.borderBottomLeftRadius = borderBottomLeftRadius;
    }

    public void setBorderBottomRightRadius(int borderBottomRightRadius) {
        this.borderBottomRightRadius = borderBottomRightRadius;
    }

    public void setBorderTopLeftRadius(int borderTopLeftRadius) {
        this.borderTopLeftRadius = borderTopLeftRadius;
    }

    public void setBorderTopRightRadius(int borderTopRightRadius) {
        this.borderTopRightRadius = borderTopRightRadius;
    }

    public void setEllipsize(TextUtils.TruncateAt where){
        textView.setEllipsize(where);
    }

    /**
     * Gravity here applies only to the text inside the text view.
     */
    public void setGravity(int gravity) {
        textView.setGravity(gravity);
    }

    public void setLines(int lines) {
        textView.setLines(lines);
    }

    public void setMaxEms(int maxems) {
        textView.setMaxEms(maxems);
    }

    public void setMaxHeight(int maxHeight) {
        textView.setMaxHeight(maxHeight);
    }

    public void setMaxLines(int lines) {
        textView.setMaxLines(lines);
    }

    public void setMaxWidth(int maxWidth) {
        textView.setMaxWidth(maxWidth);
    }

    public void setPaintFlags(int paintFlags) {
        textView.setPaintFlags(paintFlags);
    }

    /**
     * Shows the bitmap in the image layer beneath the text.
     */
    public void setPicBg(Bitmap bmp){
       imageView.setImageBitmap(bmp);
    }

    public void setScaleType(ImageView.ScaleType scaleType){
        imageView.setScaleType(scaleType);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }


    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    /**
     * Replaces the transparent background, so an opaque color hides the image.
     */
    public void setTvBg(int color) {
        textView.setBackgroundColor(color);
    }
    /**
     * The unit is one of the TypedValue dimension units, as TextView.setTextSize expects.
     */
    public void setTextSize(int unit,float size){
        textView.setTextSize(unit,size);
    }
    public void setTypeface(Typeface typeface, int style) {
        textView.setTypeface(typeface,style);
    }
    public void setLineSpacing(float add,float mult) {
        textView.setLineSpacing(add,mult);
    }

}
