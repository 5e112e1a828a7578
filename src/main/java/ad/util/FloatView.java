/*
 * Shows a draggable icon in its own window through the WindowManager and keeps it docked to the
 * left or right screen edge. Touch events move the window, with the position clamped to the
 * screen. On release, a short animation slides it to the nearer side, and a timer then tucks it
 * half off-screen, tilted and faded. The next press brings it back. The expected call order is the
 * constructor, optionally loadFloatInitPosition, then initFloat, which adds the window invisible,
 * then firstShowFloat. Every position change is written into mFloatLayoutParams and pushed out
 * through updateViewLayout.
 */
package ad.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.sdk.service.platform.util.DecodeMonitor;
import app.platform.Logger;
import app.sdk.service.events.AdManager;
import sdk.core.feature.base.config.PopupController;

/**
 * One RelativeLayout holding a single icon. Its on-screen position is only mFloatLayoutParams.x
 * and y, which touch handling, the edge animation, hiding and popping all rewrite.
 */
public class FloatView extends RelativeLayout {

    private static final String TAG = StringDecoder.decode(new byte[]{}, 100);
    private static final String KEY_FLOAT_DIRECTION = StringCipherKt.decryptToString(new byte[]{}, 31);
    private static final int DEFAULT_FLOAT_SIZE = 150;
    /**
     * 悬浮按钮图标的外边距
     */
    private static final int FLOAT_ICON_MARGIN = 15;
    /**
     * 悬浮按钮需要吸附的屏幕区域，-1 为左吸附,1 为右吸附
     */
    private int mFloatDirectionX = -1;
    /**
     * 悬浮按钮需要吸附的屏幕区域，-1 为下吸附,1 为上吸附,0为纵向居中
     */
    private int mFloatDirectionY = 1;

    /**
     * 是否已经开始移动
     */
    private boolean isDrag = false;
    /**
     * Compared against the absolute raw offset on each axis separately. With 5, a move of (4, 5)
     * pixels stays a tap, while (6, 0) starts a drag.
     */
    private int mTouchSlop = 5;//移动的阈值，超过这个值才算真的移动，小于这个值视为点击事件
    private ImageView mFloatIcon;
    /**
     * Static, so one queue is shared by every FloatView: clearHiddenQeque in any instance cancels
     * hide tasks scheduled by all of them.
     */
    private static ConcurrentLinkedQueue<TimerTask> mHiddenTaskQeque = new ConcurrentLinkedQueue<>();
    private int mStartX;//移动后第一次点下时到显示器左边的距离，用来判断是否真正移动
    /**
     * Both start values are set only on ACTION_DOWN, so the slop test always measures from the
     * press point, not from the previous move.
     */
    private int mStartY;//移动后第一次点下时到显示器顶端的距离，用来判断是否真正移动
    /**
     * 事件点到所在控件左边的距离
     */
    private float xInView;
    /**
     * 事件点到所在控件顶部的距离
     */
    public float yInView;
    /**
     * -1 means no touch seen yet; while it holds, isRightFloat falls back to the window x.
     */
    private float xInScreen = -1;//事件点到屏幕左边的距离

    /**
     * Cleared on every press and move and set again by each frame of the edge animation. The
     * delayed hide in genHiddenTask1 acts only while it is true.
     */
    private boolean isWelt = true;//是否贴边停留
    /**
     * Target x of the edge animation: 0 on the left, or the right edge minus view width (and minus
     * status bar height in landscape).
     */
    private int mWeltMoveDistance = 0;

    /**
     * True while the icon is tucked half off-screen; moving, popFloat and restFloatStatus clear
     * it.
     */
    private boolean mHidden = false;

    /**
     * True only between a MOVE that passed the slop and the following UP; hiddenFloat does nothing
     * while it is set.
     */
    private boolean isMove = false;

    /**
     * TimerTask bodies run on this Timer's own thread and reach hiddenFloat only through
     * DecodeMonitor.post.
     */
    private Timer mTimer = new Timer();

    public WindowManager mWindowManager;
    /**
     * Null until initFloat runs, so isRightFloat, popFloat and the touch handlers need initFloat
     * first.
     */
    public WindowManager.LayoutParams mFloatLayoutParams;

    /**
     * Size from AppUtil.getPhysicalScreenSize; in landscape with a fullscreen current activity the
     * width is increased by the status bar height.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    /**
     * 状态栏高度
     */
    private int mStatusBarHeight;

    /**
     * Refreshed in onLayout and zero before the first layout, so a position computed in initFloat
     * for direction 1 gives x = mScreenWidth.
     */
    public int mWidth;
    public int mHeight;


    /**
     * Cancels and drops every queued hide task. Cancelling a TimerTask that already ran has no
     * effect, so finished tasks left in the queue are harmless.
     */
    private static void clearHiddenQeque() {
        if (mHiddenTaskQeque.isEmpty()) {
            return;
        }

        for (TimerTask timerTask : mHiddenTaskQeque) {
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
        mHiddenTaskQeque.clear();
    }

    /**
     * Hides only when the last gesture ended with the edge animation (isWelt) and the icon is not
     * already hidden. hiddenFloat then also checks isMove and mHidden on its own.
     */
    private TimerTask genHiddenTask1() {
        return new TimerTask() {
            @Override
            public void run() {
                Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 135));
                Logger.logVerbose(StringDecoder.decode(new byte[]{}, 208),
                    new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 239))
                        .append(FloatView.this.isWelt)
                        .append(StringDecoder.decode(new byte[]{}, 0))
                        .append(FloatView.this.isRightFloat())
                        .append(StringDecoder.decode(new byte[]{}, 44))
                        .append(FloatView.this.mHidden)
                        .toString());
                // Read on the timer thread, so this check and the one in hiddenFloat can see
                // different values if a touch arrives in between.
                if (isWelt && !mHidden) {
                    DecodeMonitor.post(new Runnable() {
                        @Override
                        public void run() {
                            hiddenFloat();
                        }
                    });
                }
            }
        };
    }

    /**
     * Unconditional apart from hiddenFloat's own isMove and mHidden checks; used by hiddenFloat2
     * for a caller-chosen delay.
     */
    private TimerTask genHiddenTask2() {
        return new TimerTask() {
            @Override
            public void run() {
                Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 215), StringCipherKt.decryptToString(new byte[]{}, 178));
                DecodeMonitor.post(new Runnable() {
                    @Override
                    public void run() {
                        hiddenFloat();
                    }
                });
            }
        };
    }

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Works out status bar height and screen size before anything else, because the edge and clamp
     * math in later methods depends on them.
     */
    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mStatusBarHeight = getStatusBarHeight();
        // When the status bar dimension is not found, 100 pixels is used so the landscape offsets
        // and minY still push the icon clear of it.
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = 100;
        }

        Pair<Integer, Integer> pair = AppUtil.getPhysicalScreenSize(context);
        mScreenWidth = pair.first;
        mScreenHeight = pair.second;

        // A null current activity makes isHiddenStatusBar return false, leaving the width
        // unchanged.
        if (isHiddenStatusBar(AdManager.getInstance().getCurrentActivity())) {
            if (isLandscape()) {
                mScreenWidth += mStatusBarHeight;
            }
        }

        Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 102), StringCipherKt.decryptToString(new byte[]{}, 127) + mScreenWidth + StringCipherKt.decryptToString(new byte[]{}, 116) + mScreenHeight + StringCipherKt.decryptToString(new byte[]{}, 41) + mStatusBarHeight);
        mWindowManager = (WindowManager) getContext().getSystemService(StringCipherKt.decryptToString(new byte[]{}, 224));
        setClickable(true);

        mFloatIcon = new ImageView(context);
        mFloatIcon.setImageResource(ResourceIdUtil.getDrawableId(AdManager.getInstance().getContext(), StringCipherKt.decryptToString(new byte[]{}, 56)));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 pixel margin on every side makes the laid-out view 30 pixels wider and taller
        // than the icon; mWidth and mHeight include it.
        params.setMargins(FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN);
        addView(mFloatIcon, params);
    }

    private int getStatusBarHeight() {
        // 获得状态栏高度
        int resourceId = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 50));
        // Returns 0 when the identifier lookup fails; the constructor turns that into 100.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private boolean isHiddenStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        // True only when the SYSTEM_UI_FLAG_FULLSCREEN bit is set on the activity's decor view.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * 触屏监听
     * 跟随手指滑动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event still goes on to super at the end, so child and click handling see the same
        // stream.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press resets drag state, cancels all pending hides and, through
                // restFloatStatus and popFloat, untucks the icon. A non-hidden icon on the left
                // half with x 300 snaps to 0 right away.
                isMove = false;
                isWelt = false;
                mStartX = (int) event.getRawX();
                mStartY = (int) event.getRawY();
                yInView = event.getY();
                xInView = event.getX();
                xInScreen = event.getRawX();
                Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 233), StringCipherKt.decryptToString(new byte[]{}, 107) + event.getRawX() + StringCipherKt.decryptToString(new byte[]{}, 88) + event.getRawY() + StringCipherKt.decryptToString(new byte[]{}, 116) + event.getX() + StringDecoder.decode(new byte[]{}, 103) + event.getY());
                clearHiddenQeque();
                restFloatStatus();
                break;
            case MotionEvent.ACTION_MOVE:
                isWelt = false;
                /**
                 * 这里添加了触屏按钮移动的判断机制。
                 * 主要避免误触现象，防止轻微触屏就触发悬浮按钮移动的现象。
                 */
                int offsetX = (int) event.getRawX() - mStartX;
                int offsetY = (int) event.getRawY() - mStartY;
                /**
                 * 根据滑动的阈值，判断是否需要执行拖动方法。
                 */
                boolean isDrag = !(Math.abs(offsetX) <= mTouchSlop && Math.abs(offsetY) <= mTouchSlop);
                if (isDrag) {
                    this.isDrag = true;
                    this.isMove = true;
                    FloatMenu.dismissPopWindow();
                }
                Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 187) + this.isDrag + StringDecoder.decode(new byte[]{}, 42) + event.getRawX() + StringCipherKt.decryptToString(new byte[]{}, 230) + event.getRawY() + StringCipherKt.decryptToString(new byte[]{}, 235) + event.getX() + StringDecoder.decode(new byte[]{}, 112) + event.getY());
                // layoutUpDate returns early until the field isDrag is set, so small moves push
                // the unchanged params.
                layoutUpDate(event);
                updateViewLayout(mFloatLayoutParams);
                xInScreen = event.getRawX();
                mHidden = false;
                break;
            case MotionEvent.ACTION_UP:
                isMove = false;
                xInScreen = event.getRawX();
                //启动贴边动画
                if (this.isDrag) {
                    // Only a real drag snaps to an edge. A plain tap leaves isWelt false, so the
                    // hide task scheduled below does nothing.
                    startAnim();
                    this.isDrag = false;
                }
                Logger.logVerbose(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 0) + event.getRawX() + StringDecoder.decode(new byte[]{}, 76) + event.getRawY() + StringDecoder.decode(new byte[]{}, 184) + event.getX() + StringCipherKt.decryptToString(new byte[]{}, 94) + event.getY());
                final TimerTask timerTask = genHiddenTask1();
                mHiddenTaskQeque.add(timerTask);
                // 2000 * 2 + 1000 is a 5000 ms delay before trying to tuck the icon away.
                mTimer.schedule(timerTask, 2000 * 2 + 1000);
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Subtracts the touch offset inside the view so the point under the finger stays fixed. For
     * example, raw (500, 800) with xInView 40 and yInView 60 puts the top-left at (460, 740).
     */
    private void layoutUpDate(MotionEvent event) {
        if (!isDrag) {
            return;
        }

        int x = (int) (event.getRawX() - xInView);
        int y = (int) (event.getRawY() - yInView);


        //限制移动
        int maxY = mScreenHeight - mHeight - FloatMenu.getPopMenuHeight() /3;//最下限制
        int minY;//最上限制
        int maxX = mScreenWidth - mWidth;

        if (isLandscape()) {
            minY = mStatusBarHeight;
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 163), StringCipherKt.decryptToString(new byte[]{}, 179) + y + StringDecoder.decode(new byte[]{}, 184) + x + StringCipherKt.decryptToString(new byte[]{}, 157) + minY + StringDecoder.decode(new byte[]{}, 120) + maxY);
        }else{
            // In portrait the top limit also leaves a quarter of the pop menu height: with status
            // bar 100 and menu 400, minY is 200.
            minY = mStatusBarHeight + FloatMenu.getPopMenuHeight() /4;
            Logger.logVerbose(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 229) + y + StringDecoder.decode(new byte[]{}, 18) + x + StringDecoder.decode(new byte[]{}, 34) + minY + StringDecoder.decode(new byte[]{}, 185) + maxY);

        }

        if (y <= minY) {
            y = minY;
        } else if (y >= maxY) {
            y = maxY;
        }

        // x is kept within 0 to maxX, so a drag never leaves the view partly off-screen; only
        // hiddenFloat sets negative or overhanging x.
        if (x < 0) {
            x = 0;
        } else if (x > maxX) {
            x = maxX;
        }

        mFloatLayoutParams.x = x;

        mFloatLayoutParams.y = y;
    }

    /**
     * Posts the window update instead of applying it now. The same params object is passed, so
     * whatever x and y hold when the runnable runs is what gets applied.
     */
    private void updateViewLayout(final WindowManager.LayoutParams layoutParams) {
        DecodeMonitor.post(new Runnable() {

            @Override
            public void run() {
                mWindowManager.updateViewLayout(FloatView.this, layoutParams);
            }
        });
    }

    /**
     * Strictly greater than half: with width 1080, a last touch at 600 counts as right and 540 as
     * left.
     */
    public boolean isRightFloat() {
        if (xInScreen != -1) {
            return xInScreen > mScreenWidth / 2;
        }
        return mFloatLayoutParams.x > mScreenWidth / 2;
    }


    /**
     * Picks the side from the window's left x, not the touch point. With width 1080 and view width
     * 180 in portrait, x 600 animates to 900 and x 500 animates to 0, over 200 ms.
     */
    private void startAnim() {
        ValueAnimator valueAnimator;
        if (mFloatLayoutParams.x < (mScreenWidth / 2)) {
            mWeltMoveDistance = 0;
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 230), StringCipherKt.decryptToString(new byte[]{}, 116) + mWeltMoveDistance);
            valueAnimator = ValueAnimator.ofInt(mFloatLayoutParams.x, mWeltMoveDistance);
        } else {
            if (isLandscape()) {
                mWeltMoveDistance = mScreenWidth - mWidth - mStatusBarHeight;
            } else {
                mWeltMoveDistance = mScreenWidth - mWidth;
            }
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 181) + mWeltMoveDistance);
            valueAnimator = ValueAnimator.ofInt(mFloatLayoutParams.x, mWeltMoveDistance);
        }
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Set on every frame, so isWelt is already true when the 5000 ms hide task runs
                // after the animation.
                isWelt = true;
                mFloatLayoutParams.x = (int) animation.getAnimatedValue();
                updateViewLayout(mFloatLayoutParams);
            }
        });
        valueAnimator.start();
    }


    /**
     * Queued like the touch-scheduled task, so the next ACTION_DOWN cancels it if it has not run
     * yet.
     */
    public void hiddenFloat2(long delay) {
        final TimerTask timerTask = genHiddenTask2();
        mHiddenTaskQeque.add(timerTask);
        mTimer.schedule(timerTask, delay);
    }

    /**
     * Reverses hiddenFloat's look (alpha 1, rotation 0 about the center) before popFloat restores
     * the position.
     */
    private void restFloatStatus() {
        mFloatIcon.setAlpha(1F);
        mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2.0F);
        mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2.0F);
        mFloatIcon.setRotation(0);
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 228) + mHidden + StringCipherKt.decryptToString(new byte[]{}, 96) + isRightFloat());

        popFloat();
    }


    /**
     * Tucks the icon: alpha 0.8, tilted 45 degrees about its center toward the screen, and half
     * its width past the edge. With width 1080 and view width 180 in portrait, x becomes 990 on
     * the right or -90 on the left.
     */
    private void hiddenFloat() {
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, 238), StringCipherKt.decryptToString(new byte[]{}, 253) + isMove + StringCipherKt.decryptToString(new byte[]{}, 86) + mHidden);
        if (!isMove) {
            if (!mHidden) {
                Logger.logVerbose(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 80) + mWidth + StringCipherKt.decryptToString(new byte[]{}, 27) + (mWidth / 2));

                // The popup is dismissed first so it is not left standing beside a tucked icon.
                FloatMenu.dismissPopWindow();
                mFloatIcon.setAlpha(0.8F);
                mHidden = true;
                if (isRightFloat()) {
                    mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2.0F);
                    mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2.0F);
                    mFloatIcon.setRotation(-45);
                    if (isLandscape()) {
                        mFloatLayoutParams.x = mScreenWidth - mWidth / 2 - mStatusBarHeight;
                    } else {
                        mFloatLayoutParams.x = mScreenWidth - mWidth / 2;
                    }
                    Logger.logVerbose(StringDecoder.decode(new byte[]{}, 53), StringCipherKt.decryptToString(new byte[]{}, 225) + mFloatLayoutParams.x + StringDecoder.decode(new byte[]{}, 217) + mFloatLayoutParams.y);
                    updateViewLayout(mFloatLayoutParams);
                } else {
                    mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2.0F);
                    mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2.0F);
                    mFloatIcon.setRotation(45);
                    mFloatLayoutParams.x = -(mWidth / 2);
                    Logger.logVerbose(StringDecoder.decode(new byte[]{}, 241), StringCipherKt.decryptToString(new byte[]{}, 249) + mFloatLayoutParams.x + StringCipherKt.decryptToString(new byte[]{}, 161) + mFloatLayoutParams.y);
                    updateViewLayout(mFloatLayoutParams);
                }
            }
        }
    }

    public boolean isHidden() {
        return mHidden;
    }

    /**
     * A hidden icon is placed fully back on its side. A visible one is only pulled out to the edge
     * if it sits inside it: on the right, x below mScreenWidth - mWidth is raised to it; on the
     * left, any positive x becomes 0.
     */
    private void popFloat() {
        if (isRightFloat()) {
            if (mHidden) {
                mHidden = false;
                mFloatLayoutParams.x = mScreenWidth - mWidth;
            } else {
                if (mFloatLayoutParams.x < (mScreenWidth - mWidth)) {
                    mFloatLayoutParams.x = mScreenWidth - mWidth;
                }
            }

            if (isLandscape()) {
                // Applied after both branches, so in landscape the right-edge x always ends one
                // status bar height further left.
                mFloatLayoutParams.x -= mStatusBarHeight;
            }
        } else {
            if (mHidden) {
                mHidden = false;
                mFloatLayoutParams.x = 0;
            } else {
                if (mFloatLayoutParams.x > 0) {
                    mFloatLayoutParams.x = 0;
                }
            }

        }
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, 146), StringCipherKt.decryptToString(new byte[]{}, 52) + mFloatLayoutParams.x);
        updateViewLayout(mFloatLayoutParams);
    }

    /**
     * The window gets the width and height given; it is not focusable and not touch-modal, so key
     * input and touches outside go to the window behind. FLAG_LAYOUT_NO_LIMITS lets x go negative
     * for the tucked state.
     */
    public void initFloat(int width, int height) {
        mFloatLayoutParams = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.RGBA_8888);

        // With START and TOP gravity, x and y are offsets of the view's top-left corner from the
        // screen's top-left.
        mFloatLayoutParams.gravity = Gravity.START | Gravity.TOP;
        Pair<Integer, Integer> pair = getFloatPosition();
        mFloatLayoutParams.x = pair.first;
        mFloatLayoutParams.y = pair.second;
        mWindowManager.addView(this, mFloatLayoutParams);

        // The view is added first and hidden on the next posted frame; firstShowFloat makes it
        // visible.
        post(new Runnable() {

            @Override
            public void run() {
                Logger.logVerbose(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 100));
                setVisibility(View.INVISIBLE);
            }
        });
    }

    public int getFloatDirectionX() {
        return mFloatDirectionX;
    }

    public int getFloatDirectionY() {
        return mFloatDirectionY;
    }

    /**
     * Reads a setting from PopupController, requires a separator in it, splits it and parses two
     * integers as the directions. For example, parts 1 and -1 mean right edge at the lower
     * position; parts 300 and 500 are used as raw pixels.
     */
    public void loadFloatInitPosition() {
        String position = PopupController.getInstance().resolveHost(StringCipherKt.decryptToString(new byte[]{}, 176));
        if (TextUtils.isEmpty(position)) {
            return;
        }

        if (!position.contains(StringCipherKt.decryptToString(new byte[]{}, 79))) {
            return;
        }

        String[] split = position.split(StringCipherKt.decryptToString(new byte[]{}, 217));
        // String.split never returns null, and a result of more than two parts is ignored. A
        // single part makes split[1] throw, which the catch swallows, leaving the defaults -1 and
        // 1.
        if (split == null || split.length > 2) {
            return;
        }
        try {
            Integer x = Integer.valueOf(split[0]);
            Integer y = Integer.valueOf(split[1]);
            Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 202) + x + StringCipherKt.decryptToString(new byte[]{}, 223) + y);

            mFloatDirectionX = x.intValue();
            mFloatDirectionY = y.intValue();
        } catch (Exception ignored) {
        }
    }

    /**
     * Swaps the icon image and recomputes the position. mWidth is set only after layout, so the
     * right-edge x comes out correct here only once that has happened.
     */
    public void firstShowFloat() {
        setVisibility(View.VISIBLE);
        setClickable(true);
        mFloatIcon.setImageResource(ResourceIdUtil.getDrawableId(AdManager.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 243)));
        Pair<Integer, Integer> pair = getFloatPosition();
        mFloatLayoutParams.x = pair.first;
        mFloatLayoutParams.y = pair.second;
        updateViewLayout(mFloatLayoutParams);
    }

    /**
     * For example, with screen height 2340: -1 gives y 2106 (1872 in landscape), 0 gives 1170, and
     * 1 gives 234 plus the status bar height in landscape. Any other x or y is taken as pixels; x
     * at or below 0 becomes 0, and y at or below 0 becomes 234.
     */
    public Pair<Integer, Integer> getFloatPosition() {
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 218) + mFloatDirectionX + StringDecoder.decode(new byte[]{}, 67) + mFloatDirectionY);
        // 其他正数值直接作为坐标使用
        int x = mFloatDirectionX;
        int y = mFloatDirectionY;
        switch (mFloatDirectionX) {
            case -1:
                x = 0;
                break;
            case 1:
                x = mScreenWidth - mWidth;
                break;
            default:
                if (x <= 0) {
                    x = 0;
                }
                break;
        }

        switch (mFloatDirectionY) {
            case -1:
                y = (int) (mScreenHeight * 0.9);
                if (isLandscape()) {
                    y = (int) (mScreenHeight * 0.8);
                }
                break;
            case 0:
                y = (int) (mScreenHeight * 0.5);
                break;
            case 1:
                y = (int) (mScreenHeight * 0.1);
                if (isLandscape()) {
                    y += mStatusBarHeight;
                }
                break;
            default:
                if (y <= 0) {
                    y = (int) (mScreenHeight * 0.1);
                }
                break;
        }
        Logger.logVerbose(StringCipherKt.decryptToString(new byte[]{}, 170), StringCipherKt.decryptToString(new byte[]{}, 7) + x + StringDecoder.decode(new byte[]{}, 145) + y);
        return new Pair<>(x, y);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The measured size, margins included, feeds every edge, clamp and tuck calculation above.
        mWidth = getWidth();
        mHeight = getHeight();
    }
}
