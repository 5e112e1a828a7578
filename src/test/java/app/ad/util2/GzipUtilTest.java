/*
 * Round-trips 3000 bytes through GZIPOutputStream and GzipUtil.gunzip, and checks that bytes which
 * are not gzip give null instead of an exception.
 */
package app.ad.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipUtilTest {

    @Test
    public void gunzipRestoresTheBytesAndGivesNullForOtherData() throws Exception {
        byte[] plain = new byte[3000];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (i % 7);
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the stream writes the gzip trailer; reading the bytes before close would give an
        // incomplete stream.
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(plain);
        }

        assertArrayEquals(plain, GzipUtil.gunzip(zipped.toByteArray()));
        assertNull(GzipUtil.gunzip(new byte[]{1, 2, 3}));
    }
}
