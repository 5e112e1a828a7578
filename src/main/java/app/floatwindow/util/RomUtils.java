/*
 * Stateless static helpers: three return booleans with no arguments, and one maps a String to a
 * String.
 */
package app.floatwindow.util;

import android.support.util._0QEaZ0I;

public class RomUtils {
	
	static {
		_0QEaZ0I.classes3Init0(314);
	}
	
	public static native String OO0oOO(String str);

	public static native boolean OO0ooO0();
	
	public static native boolean OOoooo0();
	
	public static native boolean ooOO0oo();
}
