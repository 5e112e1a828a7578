/*
 * ImageLoadCallback's four default methods call each other in two cycles: onFileReady with
 * OOoooo0, and onBitmapReady with ooOO0oo. An implementation must override one method of each
 * pair. Otherwise a call to either recurses until the stack overflows.
 */
package app.cache;

import android.graphics.Bitmap;

// 图片缓存
public class ImageCache {

    // onFileReady/onBitmapReady and OOoooo0/ooOO0oo are one pair of callbacks under two names
    public interface ImageLoadCallback {
        default void onFileReady(String imageUrl, String localPath) {
            OOoooo0(imageUrl, localPath);
        }

        default void onBitmapReady(String imageUrl, Bitmap bitmap) {
            ooOO0oo(imageUrl, bitmap);
        }

        default void OOoooo0(String imageUrl, String localPath) {
            onFileReady(imageUrl, localPath);
        }

        default void ooOO0oo(String imageUrl, Bitmap bitmap) {
            onBitmapReady(imageUrl, bitmap);
        }
    }
}
