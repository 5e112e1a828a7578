// Stands in for a native AVIF decoder's frame; nothing is decoded, so it holds no bitmap.
package com.tencent.libavif;

import android.graphics.Bitmap;

public class AvifImage {

    public Bitmap getBitmap(boolean copy) {
        return null;
    }

    public void destroy() {
    }
}
