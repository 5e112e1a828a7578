/*
 * Implements CdKeyManager.Listener. The native startUseCDKey receives the key string, and the
 * manager it belongs to is held in this$0.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

import sdk.core.bridge.CdKeyManager;

public class AdManager$CdKeyListener implements CdKeyManager.Listener {
    public final AdManager this$0;

    static {
        _0QEaZ0I.classes3Init0(884);
    }

    public AdManager$CdKeyListener(AdManager outer) {
        this$0 = outer;
    }

    @Override
    public native void startUseCDKey(String key);
}
