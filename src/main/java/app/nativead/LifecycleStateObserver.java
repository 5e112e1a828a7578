/*
 * Lets a NativeAdController follow an AndroidX lifecycle: once this observer is added to a
 * LifecycleOwner's Lifecycle, onStateChanged is called for each lifecycle event, and that handler
 * is native.
 */
package app.nativead;

import android.support.util._0QEaZ0I;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleStateObserver implements LifecycleEventObserver {
    public final NativeAdController controller;

    static {
        _0QEaZ0I.classes3Init0(218);
    }

    public LifecycleStateObserver(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public native void onStateChanged(LifecycleOwner source, Lifecycle.Event event);

}
