/*
 * A Runnable holding one InnerEventListener in a final field; its run method is native.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

public class ListenerTask implements Runnable {
    public final InnerEventListener listener;

    static {
        _0QEaZ0I.classes3Init0(505);
    }

    public ListenerTask(InnerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public native void run();

}
