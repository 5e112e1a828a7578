// Stand-in for the ad SDK's blur helper: box-blurs a scaled copy of the bitmap and hands it to the callback.
package com.vivo.mobilead.util;

import android.graphics.Bitmap;

public class BlurUtils {
    public interface BlurCallback {
        void onBlurred(Bitmap bitmap);

        void onFailed();
    }

    public static void blur(Bitmap src, float scale, int radius, BlurCallback callback) {
        try {
            int w = Math.max(1, Math.round(src.getWidth() * scale));
            int h = Math.max(1, Math.round(src.getHeight() * scale));
            Bitmap out = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[w * h];
            out.getPixels(pixels, 0, w, 0, 0, w, h);
            boxBlur(pixels, w, h, radius, true);
            boxBlur(pixels, w, h, radius, false);
            out.setPixels(pixels, 0, w, 0, 0, w, h);
            callback.onBlurred(out);
        } catch (Exception e) {
            callback.onFailed();
        }
    }

    private static void boxBlur(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int[] copy = pixels.clone();
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = horizontal ? copy[line * w + k] : copy[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                pixels[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
