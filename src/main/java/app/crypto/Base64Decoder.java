/*
 * Decodes Base64 bytes with android.util.Base64, using the caller's flags.
 */
package app.crypto;

import android.util.Base64;

public class Base64Decoder {
    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}
