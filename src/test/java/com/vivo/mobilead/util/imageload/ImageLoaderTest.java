/*
 * Checks ImageLoader.load through a recording callback: an empty URL ends in an error, and bytes
 * stored in the primary disk cache for a URL come back for that URL. Results may come from another
 * thread, so each test polls with a helper that idles the main looper until the callback has
 * recorded something or ten seconds pass.
 */
package com.vivo.mobilead.util.imageload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.imageload.callback.ImageLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Keeps the last bytes or error handed to it; the fields are volatile so the polling test
     * thread sees values written from another thread.
     */
    static class Recorder extends ImageLoadCallback {
        volatile byte[] bytes;
        volatile VivoAdError error;

        @Override
        public void onFileLoaded(String url, byte[] bytes, File file) {
            this.bytes = bytes;
        }

        @Override
        public void onError(VivoAdError error) {
            this.error = error;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Returns quietly on timeout, and the asserts that follow then fail instead.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void anEmptyUrlFails() throws Exception {
        Recorder recorder = new Recorder();
        ImageLoader.getInstance().load("", recorder);
        await(() -> recorder.error != null);

        assertNotNull(recorder.error);
    }

    @Test
    public void aCachedImageIsHandedBackFromTheCache() throws Exception {
        byte[] image = {1, 2, 3, 4, 5};
        // The cache is initialised with the app context before putPrimary writes into it.
        DiskCache.getInstance().initCaches(RuntimeEnvironment.getApplication());
        DiskCache.getInstance().putPrimary("https://example.invalid/a.png", new ByteArrayInputStream(image));

        Recorder recorder = new Recorder();
        ImageLoader.getInstance().load("https://example.invalid/a.png", recorder);
        // Waits for either outcome, so a wrong error is caught by assertNull rather than by a
        // timeout.
        await(() -> recorder.bytes != null || recorder.error != null);

        assertNull(recorder.error);
        assertArrayEquals(image, recorder.bytes);
    }
}
