/*
 * A TouchCallback bound to one FloatWindow that receives MotionEvent objects through OOoooo0. The
 * window reference is fixed at construction.
 */
package app.floatwindow;

import android.support.util._0QEaZ0I;
import android.view.MotionEvent;

import app.ad.listener.TouchCallback;

public class TouchForwarder implements TouchCallback {
	public final FloatWindow floatWindow;

	static {
		_0QEaZ0I.classes3Init0(996);
	}

	public TouchForwarder(FloatWindow floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public native void OOoooo0(MotionEvent event);

}
