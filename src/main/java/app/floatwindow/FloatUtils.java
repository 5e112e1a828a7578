/*
 * Static entry points: one turns a Context into a PopupBuilder, and two take a String label.
 */
package app.floatwindow;

import android.content.Context;
import android.support.util._0QEaZ0I;

public class FloatUtils {
	static {
		_0QEaZ0I.classes3Init0(720);
	}

	public static native PopupBuilder OO0ooO0(Context context);
	
	public static native void OOoooo0(String label);
	
	public static native void ooOO0oo(String label);
}
