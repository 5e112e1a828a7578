/*
 * Pairs an Activity with a fresh DragState. Three methods return PopupBuilder, which allows
 * chained calls on the same builder.
 */
package app.floatwindow;

import android.app.Activity;
import android.support.util._0QEaZ0I;
import android.view.View;

import app.ad.listener.ItemActionListener;

public class PopupBuilder {
    public final Activity activity;
    public final DragState config;

    static {
        // Runs once when the class loads, before any constructor or method here.
        _0QEaZ0I.classes3Init0(421);
    }

    public PopupBuilder(Activity activity) {
        this.activity = activity;
        // Each builder owns its own DragState, and the final field never points to another one.
        this.config = new DragState();
    }

    public native void OO0oOO();

    public native PopupBuilder OO0ooO0(String title);

    public native PopupBuilder OOoooo0(ItemActionListener listener);

    public native PopupBuilder ooOO0oo(View anchorView);
}
