/*
 * A FrameLayout that holds a shared DragState, the system touch slop, callbacks and the down
 * coordinates of a touch, and overrides touch interception, touch handling, layout and detach.
 */
package app.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.util._0QEaZ0I;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ad.listener.TouchCallback;
import app.ad.listener.VoidCallback;

public class DragLayout extends FrameLayout {

    public DragState state;
    public int touchSlop;
    public TouchCallback touchListener;
    public VoidCallback callback;
    /**
     * Stored as fields so the coordinates outlive a single touch callback and can be read by later
     * calls.
     */
    public float downX, downY;
    public boolean dragEnabled;

    static {
        _0QEaZ0I.classes3Init0(690);
    }

	/**
	 * The DragState is kept by reference, so changes made here are seen by every other holder of
	 * the same object.
	 */
	public DragLayout(@NonNull Context context, DragState state) {
		super(context);
		this.state = state;
        // Read once per layout, scaled for screen density, so the pixel distance differs between
        // devices.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

    public final native boolean OOoooo0(View[] views, MotionEvent event);

    @Override
    public native void onDetachedFromWindow();

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent event);

    @Override
    public native void onLayout(boolean changed, int left, int top, int right, int bottom);

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public native boolean onTouchEvent(MotionEvent event);

    public final native View[] ooOO0oo();
}
