/*
 * Pairs an int type with a GameSdk.RequestCallback, the same pair that AdManager.o0ooO, o0ooOo0
 * and ooooO0o0 accept. The native onResult therefore sees which type a NativeHashMapBridge result
 * belongs to and whom to reply to.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.bridge.GameSdk;
import app.bridge.callback2.NativeHashMapBridge;
import app.bridge.callback2.NativeResultCallback;

public class AdManager$TypedResultAdapter implements NativeResultCallback {
    public final AdManager this$0;
    public final int val$type;
    public final GameSdk.RequestCallback val$callBack;

    static {
        _0QEaZ0I.classes3Init0(742);
    }

    public AdManager$TypedResultAdapter(AdManager outer, int type, GameSdk.RequestCallback callBack) {
        this$0 = outer;
        val$type = type;
        val$callBack = callBack;
    }

    @Override
    public native void onResult(NativeHashMapBridge result);
}
