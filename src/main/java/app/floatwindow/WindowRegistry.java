/*
 * A process-wide registry of FloatWindow objects keyed by String, reached through one instance
 * created when the class loads.
 */
package app.floatwindow;

import android.content.Context;
import android.support.util._0QEaZ0I;

import java.util.concurrent.ConcurrentHashMap;

import app.ad.listener.BaseListener;

public class WindowRegistry implements BaseListener {

	public final static WindowRegistry instance;

	/**
	 * ConcurrentHashMap lets several threads read and update entries without outside locking, but
	 * it rejects null keys and values.
	 */
	public final ConcurrentHashMap<String, FloatWindow> windows = new ConcurrentHashMap<>();

	static {
		_0QEaZ0I.classes3Init0(880);
		// Assigned after the loader call above, so that call always completes first.
		instance = new WindowRegistry();
	}

	public native void OO0oOO(String key);

	public native void OO0ooO0(String key);

	public native boolean OOoooo0(Context context, DragState state);

	public native void oo0o0o(String key);

	public native FloatWindow ooOO0oo(String key);
}
