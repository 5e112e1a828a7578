/*
 * A Runnable bound to one FloatWindow. Its final field means it never changes to another target
 * window.
 */
package app.floatwindow;

import android.support.util._0QEaZ0I;

public class RefreshTask implements Runnable {
	public final FloatWindow floatWindow;

	static {
		_0QEaZ0I.classes3Init0(161);
	}
	
	@Override
	public native void run();

	public RefreshTask(FloatWindow floatWindow) {
		this.floatWindow = floatWindow;
	}

}
