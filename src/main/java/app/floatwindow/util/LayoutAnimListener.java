/*
 * An animator update listener that keeps one LayoutParams and one View, both final, so every frame
 * passed to onAnimationUpdate refers to the same pair.
 */
package app.floatwindow.util;

import android.animation.ValueAnimator;
import android.support.util._0QEaZ0I;
import android.view.View;
import android.view.WindowManager;

public class LayoutAnimListener implements ValueAnimator.AnimatorUpdateListener {
	public final WindowManager.LayoutParams params;
	public final View view;

	static {
		_0QEaZ0I.classes3Init0(503);
	}
	
	@Override
	public native void onAnimationUpdate(ValueAnimator animation);

	/**
	 * Keeps references to params and view, so later changes made to either object are visible to
	 * this listener.
	 */
	public LayoutAnimListener(WindowManager.LayoutParams params, View view) {
		this.params = params;
		this.view = view;
	}
}
