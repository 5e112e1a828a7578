/*
 * Shows an inflated layout as its own window through the window manager and turns touches on its
 * image into either a drag or a click. The constructor inflates the view and attaches itself as
 * the image's touch listener. show must run before any drag, because dragging reuses the layout
 * params that addView attaches, and hide removes the window. onTouch keeps the down position and
 * an isMove flag across one gesture, so a release counts as a click only if no move crossed the
 * threshold.
 */
package com.galdavik.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.platform.Logger;

public class FloatButton implements View.OnTouchListener {
    private String TAG = StringDecoder.decode(new byte[]{}, 186);
    private float mLastX;
    private float mLastY;
    private View.OnClickListener mClickListener;
    private Context mContext;
    private ImageView mImageView;
    private View mFloatView;
    private WindowManager mWindowManager;
    private int mStatusBarHeight;     // 状态栏高度
    /**
     * Cleared on each ACTION_DOWN and set once a move crosses the threshold; ACTION_UP reads it to
     * tell a tap from a drag.
     */
    private boolean isMove;
    public FloatButton(Context context, int viewId, int imageViewId) {
        this.mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(StringCipherKt.decryptToString(new byte[]{}, 110));
        mStatusBarHeight = getStatusBarHeight();
        // Inflated with no parent, so the view gets window layout params only when show passes
        // them to addView.
        mFloatView = LayoutInflater.from(context).inflate(viewId, null);
        mImageView = mFloatView.findViewById(imageViewId);
        mImageView.setOnTouchListener(this);
    }

    public ImageView getmImageView() {
        return mImageView;
    }

    public void hide() {
        // 悬浮窗关闭
        mWindowManager.removeView(mFloatView);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                mImageView.setAlpha(0.5f); // 设置按下时的透明度
                isMove=false;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                // The window's top-left follows the raw touch point, shifted up by the status bar
                // height; e.g. raw y 500 with a 60 px bar gives y 440.
                int y = (int) event.getRawY() - mStatusBarHeight;
                // Distances are measured from the down point, which is not updated on move, so
                // once the finger leaves the 10 px box every later move drags; e.g. dx 12 drags,
                // dx 8 alone does not.
                float dx = event.getRawX() - mLastX;
                float dy = event.getRawY() - mLastY;
                if(Math.abs(dx) > 10 || Math.abs(dy) > 10){
                    updateViewPosition(x, y);
                    isMove=true;
                }
                break;
            case MotionEvent.ACTION_UP:
                mImageView.setAlpha(1.0f); // 恢复悬浮按钮透明度
                // setOnClickListener must have been called before a tap is released, since this
                // calls the listener directly.
                if (!isMove) {
                    // 触发点击事件
                    mClickListener.onClick(v);
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which is what keeps the move and up events of the
        // gesture coming here.
        return true;
    }
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = mContext.getResources().getIdentifier(StringCipherKt.decryptToString(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 245), StringCipherKt.decryptToString(new byte[]{}, 8));
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    private void updateViewPosition(int x, int y) {
        // Reuses the params object that addView in show attached, so moving keeps its type, flags
        // and gravity.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatView.getLayoutParams();
        layoutParams.x = x;
        layoutParams.y = y;
        mWindowManager.updateViewLayout(mFloatView, layoutParams);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }
    /**
     * Gravity LEFT|TOP makes x and y pixel offsets from the top-left corner. The window type
     * depends on whether Build.MODEL matches a decoded name, ignoring case.
     */
    public void show(int x, int y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        String model = Build.MODEL;// 手机型号
        Logger.logDebug(TAG, StringDecoder.decode(new byte[]{}, 33) + model);
        if(model.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 187))){
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x;
        params.y = y;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowManager.addView(mFloatView, params);
    }
}
