/*
 * Feeds CacheRequest.parseResponse an in-memory NetResponse and checks two things: the body is
 * stored in DiskCache under the request URL, and the response reports the body's length. DiskCache
 * is initialised with the application context first, so getPath has a cache to resolve against.
 */
package com.vivo.mobilead.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.vivo.mobilead.cache.DiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CacheRequestTest {

    @Test
    public void theDownloadedMaterialIsSavedToTheFileCacheWithItsLength() throws Exception {
        String url = "https://example.com/video.mp4";
        // "video bytes" is 11 bytes in UTF-8, so contentLength must be 11.
        byte[] body = "video bytes".getBytes(StandardCharsets.UTF_8);
        DiskCache.getInstance().initCaches(RuntimeEnvironment.getApplication());

        // The header map is empty, so the length reported comes from the body read, not from a
        // header.
        CacheRequest.Response2 response = new CacheRequest(url, null)
                .parseResponse(new NetResponse(new ByteArrayInputStream(body), new HashMap<String, String>()));

        assertEquals(body.length, response.contentLength);
        String path = DiskCache.getInstance().getPath(url);
        assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));
    }
}
