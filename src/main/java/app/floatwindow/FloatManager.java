/*
 * A lazy singleton: the nested InstanceHolder builds the only FloatManager on first access, and
 * the private constructor blocks any other instance. Each manager keeps an attached flag, a
 * HeaderView and a single ItemActionListener reused for every call.
 */
package app.floatwindow;

import android.app.Activity;
import android.support.util._0QEaZ0I;
import android.view.MotionEvent;
import android.view.View;

import app.data.item.Item;
import app.ad.listener.ItemActionListener;
import app.ui.list.HeaderView;

public class FloatManager {

	public boolean attached;
    public HeaderView window;

    /**
     * Created once per FloatManager. The anonymous class has its own static block, which runs when
     * that class is first loaded.
     */
    public final ItemActionListener listener = new ItemActionListener() {
        static {
            _0QEaZ0I.classes3Init0(826);
        }

        @Override
        public native void OO0oOO(View view);

        @Override
        public native void OO0ooO0(View view);

        @Override
        public native void OOoooo0(View view, MotionEvent event);

        @Override
        public native void dismiss();

        @Override
        public native void ooOO0oo(View view);
    };

    static {
        _0QEaZ0I.classes3Init0(442);
    }

    private FloatManager() {
    }

    public static native FloatManager ooOO0oo();

    /**
     * The JVM loads this nested class only when it is first referenced, so the instance is built
     * lazily and at most once, even under concurrent access.
     */
    public static final class InstanceHolder {
        public static final FloatManager instance = new FloatManager();
    }

	public native void OO0ooO0(Item config);

	public native void OOoooo0(Activity activity);
}
