/*
 * Stateless static helpers. They take a Context, View, String or long timestamp, and return
 * booleans or strings or act on a View at given x and y.
 */
package app.floatwindow.util;

import android.content.Context;
import android.support.util._0QEaZ0I;
import android.view.View;

public class DeviceUtils {
	
	static {
		_0QEaZ0I.classes3Init0(447);
	}
	
	public static native boolean OO0oOO(Context context);

	public static native String OO0oo(long timestamp);
	
	public static native String OO0ooO0(String value);
	
	public static native void OOO0Ooo(View view, int x, int y);
	
	public static native void OOo0OOoo(Context context, String value);
	
	public static native void OOoooo0(Context context, String value);
	
	public static native boolean oo0o0o(View view, int x, int y);
	
	/**
	 * Takes a pattern along with the timestamp, whereas OO0oo takes the timestamp alone.
	 */
	public static native String ooOO0OO(long timestamp, String pattern);
	
	public static native String ooOO0oo(String value);
}
