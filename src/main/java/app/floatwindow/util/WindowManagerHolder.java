/*
 * Holds one WindowManager in a static, non-final field shared across the process. It is null until
 * assigned, and getWindowManager returns it unchanged.
 */
package app.floatwindow.util;

import android.support.util._0QEaZ0I;
import android.view.View;
import android.view.WindowManager;

/**
 * WindowManager 持有器
 */
public class WindowManagerHolder {
	
	public static WindowManager windowManager;

	static {
		_0QEaZ0I.classes3Init0(40);
	}

	public static native void OO0ooO0(View view, int value);

    public static WindowManager getWindowManager() {
        return windowManager;
    }

	public static native void ooOO0oo(View view);
}
