/*
 * Tests FileCacheManager's size-based eviction on the real singleton. The singleton's private
 * cacheMap is reached by reflection and cleared before each test. Entries are keyed by
 * HashUtils.hash of their URL. The download helper writes the finished file to both paths the
 * cache uses, so every cacheFile call can succeed.
 */
package com.vivo.mobilead.filecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vivo.mobilead.download.DownloadUtils;
import com.vivo.mobilead.util.HashUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileCacheManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same instance serves every test, so emptyCache must clear its shared map first.
     */
    private final FileCacheManager cache = FileCacheManager.getInstance();
    private Map<String, ?> entries;

    @Before
    @SuppressWarnings("unchecked")
    public void emptyCache() throws Exception {
        // The assertions compare the map's key order with the order of insertion, so they rely on
        // cacheMap keeping entries in the order added.
        Field field = FileCacheManager.class.getDeclaredField("cacheMap");
        field.setAccessible(true);
        entries = (Map<String, ?>) field.get(cache);
        entries.clear();
        // a limit of 1024 in the units of the ads' file sizes
        cache.setMaxSize(1);
    }

    @Test
    public void aFullCacheDropsItsOldestApkOnlyWhileTheRestIsOverTheLimit() throws Exception {
        for (String name : new String[]{"a", "b", "c"}) {
            // a is given size 600 and b and c 300 each, 1200 in total against a limit of 1024.
            assertTrue(cache.cacheFile(context, download(name), name.equals("a") ? 600 : 300));
        }
        // 1200 are over the limit: the oldest goes
        assertTrue(cache.cacheFile(context, download("d"), 10));
        // With a's 600 removed, b, c and d hold 300 + 300 + 10 = 610, which is under 1024, so
        // nothing else is removed.
        assertEquals(keys("b", "c", "d"), new ArrayList<>(entries.keySet()));

        // 620 fit: nothing more goes
        assertTrue(cache.cacheFile(context, download("e"), 10));
        assertEquals(keys("b", "c", "d", "e"), new ArrayList<>(entries.keySet()));
    }

    private static List<String> keys(String... names) {
        List<String> keys = new ArrayList<>();
        for (String name : names) {
            // Hashing each URL gives the same form as cacheMap's keys, so the lists can be
            // compared directly.
            keys.add(HashUtils.hash(url(name)));
        }
        return keys;
    }

    private static String url(String name) {
        return "https://example.com/" + name + ".apk";
    }

    // Puts the finished download where the cache moves it from and where it deletes it.
    private String download(String name) throws Exception {
        String fileName = DownloadUtils.encodeFileName(url(name));
        // the download folder's name is a hidden string, empty as built here
        for (String path : Arrays.asList(context.getCacheDir() + fileName, DownloadUtils.getFilePath(context, fileName))) {
            File file = new File(path);
            // Parent folders are created before the write. The 16 bytes written do not count
            // toward eviction, which uses only the size passed to cacheFile.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[16]);
        }
        return url(name);
    }
}
