/*
 * Ties one Context and DragState to the WindowManager, LayoutParams, DragHandler and DragLayout
 * fields it keeps. The static accessors return those fields for a given window. Helper classes
 * such as DismissAction, RefreshTask and TouchForwarder each hold one FloatWindow.
 */
package app.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.support.util._0QEaZ0I;
import android.view.WindowManager;

import app.floatwindow.util.DragHandler;

public class FloatWindow {
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public DragHandler dragHandler;
	public DragLayout dragLayout;
	public Context context;
    public DragState state;

    static {
        _0QEaZ0I.classes3Init0(801);
    }

    /**
     * Only context and state are set here. layoutParams, windowManager, dragHandler and dragLayout
     * stay null until assigned elsewhere.
     */
    public FloatWindow(Context context, DragState config) {
		this.context = context;
        this.state = config;
    }

    /**
     * Like the other static accessors, this throws NullPointerException for a null window and
     * returns null while the field is unset.
     */
    public static DragLayout getDragLayout(FloatWindow floatWindow) {
        return floatWindow.dragLayout;
    }

    public static WindowManager getWindowManager(FloatWindow floatWindow) {
        return floatWindow.windowManager;
    }

    public static WindowManager.LayoutParams getLayoutParams(FloatWindow floatWindow) {
        return floatWindow.layoutParams;
    }

    public static DragState getState(FloatWindow floatWindow) {
        return floatWindow.state;
    }

    public static DragHandler getDragHandler(FloatWindow floatWindow) {
        return floatWindow.dragHandler;
    }

    /**
     * Returns exactly what OO0oOO reports for the given window.
     */
    public static boolean checkShowing(FloatWindow floatWindow) {
        return floatWindow.OO0oOO();
    }

    public final native void O0ooO0();

    public final native boolean OO0oOO();

    public native void OO0oo();

    public native void OO0ooO(int visibility);

    public native DragState OOOOO0();

    @SuppressLint("ClickableViewAccessibility")
	public final native boolean OOoooo0();

	public final native Activity oo0o0o();

	public final native IBinder ooOO0OO();
}
