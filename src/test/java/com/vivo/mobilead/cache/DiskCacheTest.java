/*
 * Covers three DiskCache paths. After initCaches, the primary cache stores a stream and returns
 * the same bytes by URL. writeToCache commits an entry into a given DiskLruCache under
 * hashKey(url) with the written length. submitFileTask with an empty URL calls back exactly once
 * with a null result.
 */
package com.vivo.mobilead.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.unified.base.callback.LoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void materialPutInThePrimaryCacheIsReadBack() {
        String url = "https://example.com/material.png";
        byte[] data = "ad material".getBytes(StandardCharsets.UTF_8);
        DiskCache cache = DiskCache.getInstance();
        cache.initCaches(RuntimeEnvironment.getApplication());
        // Absent before the put, so the later hit comes from this put.
        assertFalse(cache.hasPrimary(url));

        assertTrue(cache.putPrimary(url, new ByteArrayInputStream(data)));

        assertTrue(cache.hasPrimary(url));
        assertArrayEquals(data, cache.readBytes(url));
    }

    @Test
    public void anEntryIsCommittedWithTheSizeOfWhatWasWritten() throws Exception {
        String url = "https://example.com/size.png";
        byte[] data = "ad material".getBytes(StandardCharsets.UTF_8);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "size-test");
        // App version 1, one value per entry and a 1 MiB size limit; value 0 is the one read back
        // below.
        DiskLruCache lruCache = DiskLruCache.open(dir, 1, 1, 1024 * 1024);
        DiskCache cache = DiskCache.getInstance();

        assertTrue(cache.writeToCache(lruCache, url, new ByteArrayInputStream(data)));

        // Entries are keyed by hashKey(url), not by the raw URL.
        DiskLruCache.Snapshot snapshot = lruCache.get(cache.hashKey(url));
        // getLength(0) is the stored size of value 0, here the 11 bytes of "ad material".
        assertEquals(data.length, snapshot.getLength(0));
        // Closing the snapshot releases the file streams it holds open.
        snapshot.close();
    }

    @Test
    public void aFileRequestWithoutAUrlIsAnsweredOnceWithNothing() throws Exception {
        final List<Object> answers = new CopyOnWriteArrayList<>();
        DiskCache.getInstance().submitFileTask("", 0, new LoadCallback() {
            @Override
            public void onLoaded(String url, Object result) {
                // Stored as text, so a null result shows up as "null".
                answers.add(String.valueOf(result));
            }
        });

        // The task runs off the test thread and no latch signals its end, so a fixed wait gives it
        // time; a second callback during that wait would add a second entry.
        Thread.sleep(500);
        assertEquals(Collections.singletonList("null"), answers);
    }
}
