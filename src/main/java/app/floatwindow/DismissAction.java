/*
 * A VoidCallback that captures a FloatWindow and a View at construction. Both fields are final, so
 * each instance always acts on the same pair.
 */
package app.floatwindow;

import android.support.util._0QEaZ0I;
import android.view.View;

import app.ad.listener.VoidCallback;

public class DismissAction implements VoidCallback {
	public final FloatWindow floatWindow;
	public final View view;

	static {
		_0QEaZ0I.classes3Init0(277);
	}

	public DismissAction(FloatWindow floatWindow, View view) {
		this.floatWindow = floatWindow;
		this.view = view;
	}

	@Override
	public native void OOoooo0();

}
