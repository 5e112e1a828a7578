/*
 * Static screen queries: given a Context or a View, each method returns an int, a boolean or a
 * Point. The class keeps no fields of its own, so nothing is cached between calls.
 */
package app.floatwindow.util;

import android.content.Context;
import android.graphics.Point;
import android.support.util._0QEaZ0I;
import android.view.View;

/**
 * 屏幕相关工具
 */
public class ScreenUtils {
	
	static {
		_0QEaZ0I.classes3Init0(496);
    }

    public static native boolean O0ooO0(Context context);

    public static native int OO0oOO(Context context);

    public static native int OO0oo(Context context);

    public static native int OO0ooO0(Context context);

    /**
     * The only query that returns a Point, holding x and y together instead of a single int or
     * boolean.
     */
    public static native Point OOO0Ooo(Context context);

    public static native int OOOOO0(View view);

    public static native boolean OOo0OOoo(Context context);

    public static native int OOoO(Context context);

    public static native boolean OOoooo0(Context context);

    public static native boolean o0OO0(Context context);

    public static native int oo0o0o(Context context);

    public static native int ooOO0OO(Context context);

    public static native boolean ooOO0oo(Context context);
}
