/*
 * Keeps the touch state of one drag: last, start and view positions as ints, raw touch points as
 * floats, a move counter, status bar height and a two-element location array. It also holds the
 * shared DragState and a density-scaled touch slop.
 */
package app.floatwindow.util;

import android.content.Context;
import android.support.util._0QEaZ0I;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.floatwindow.DragState;

/**
 * 为 floatWindow 提供可拖拽触摸功能
 */
public class DragHandler {
	
	public int lastX = 0, lastY = 0;
    public int startX = 0, startY = 0, viewX = 0, viewY = 0;
    public float touchX = 0, touchY = 0;
	/**
	 * Allocated once per handler, sized for one x, y pair, so it is not allocated again on every
	 * event.
	 */
	public int[] location = new int[2];
	public int moveCount = 0;
	public int statusBarHeight = 0;
	public DragState state;
	public Context context;
	public int touchSlop;

	static {
		_0QEaZ0I.classes3Init0(292);
	}

    public DragHandler(Context context, DragState state) {
		this.state = state;
		this.context = context;
        // The same density-scaled slop that DragLayout reads, so both classes use one threshold
        // for a given context.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
	
	public final native void OOoooo0(View view, WindowManager.LayoutParams params);

    /**
     * 处理触摸事件
     */
	public native void ooOO0oo(View view, MotionEvent event, WindowManager manager, WindowManager.LayoutParams params);
}
