/*
 * Checks both decoders on empty input, a two-byte input, and that DigestUtils loads.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import app.ad.util2.DigestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringDecoderTest {

    @Test
    public void emptyCiphertextDecodesToEmptyString() {
        assertEquals("", StringDecoder.decode(new byte[]{}, 68));
        assertEquals("", StringCipherKt.decryptToString(new byte[]{}, 229));
    }

    @Test
    public void bytesStillDecode() {
        // The second byte folds in the first plain character 'a' as well as key 7.
        assertEquals("ab", StringDecoder.decode(new byte[]{'a' ^ 7, 'b' ^ 'a' ^ 7}, 7));
    }

    @Test
    public void classWhoseFieldsAreDecodedLoads() {
        // Reading hexDigits loads DigestUtils and runs its static initializer, so a failing field
        // decode would surface here.
        assertEquals(16, DigestUtils.hexDigits.length);
    }
}
