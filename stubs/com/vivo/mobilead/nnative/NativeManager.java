// Stand-in for the ad SDK's native ad manager; the ad service isn't here, so a view has no click area or jump info.
package com.vivo.mobilead.nnative;

import android.view.View;

public class NativeManager {
    private static final NativeManager INSTANCE = new NativeManager();

    public static NativeManager getInstance() {
        return INSTANCE;
    }

    public int getArea(View view) {
        return 0;
    }

    public String handlerJump(View view) {
        return null;
    }
}
