/*
 * Computes message digests of strings and files with MessageDigest and turns the digest bytes into
 * text, two table entries per byte, through byteToHex and toHex. Both hashString and hashFile pick
 * their algorithm by a decoded name. hashString never throws and returns whatever result it held
 * when a failure occurred. hashFile reports any failure as an empty string.
 */
package app.ad.util2;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.crypto.StringCipherKt;

public class DigestUtils {
    /**
     * byteToHex indexes this array with values from 0 to 15, so it must hold exactly sixteen
     * entries in digit order.
     */
    public static final String[] hexDigits = {decryptToString(new byte[]{}, 40), decode(new byte[]{}, 153), decode(new byte[]{}, 33), decryptToString(new byte[]{}, 240), decryptToString(new byte[]{}, 205), decryptToString(new byte[]{}, 158), decryptToString(new byte[]{}, 210), decode(new byte[]{}, 89), decryptToString(new byte[]{}, 20), decryptToString(new byte[]{}, 0), decryptToString(new byte[]{}, 33), decode(new byte[]{}, 185), decode(new byte[]{}, 4), decode(new byte[]{}, 105), decryptToString(new byte[]{}, 13), decode(new byte[]{}, 184)};

    // Returns the copy of the input if hashing fails after it was made.
    public static String hashString(String text) {
        String result = null;
        try {
            result = new String(text);
            // The text is encoded with the decoded charset name before digesting. A null text
            // fails earlier, on the copy, so result stays null and null is returned.
            result = toHex(MessageDigest.getInstance(decode(new byte[]{}, 81)).digest(result.getBytes(decryptToString(new byte[]{}, 31))));
        } catch (Exception unused) {
        }
        return result;
    }

    public static String hashFile(File file) {
        // A null or missing file gives an empty string, the same value as any read or digest
        // failure, so callers cannot tell these cases apart.
        if(file == null || !file.exists()) {
            return "";
        }
        FileInputStream inputStream = null;
        try {
            byte[] buffer;
            MessageDigest messageDigest = MessageDigest.getInstance(StringCipherKt.decryptToString(new byte[]{}, 16));
            inputStream = new FileInputStream(file);
            buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // The digest is updated in 16 KB chunks, so the whole file is never held in
                // memory. A read returning -1 marks the end of the stream.
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            return toHex(messageDigest.digest());
        }
        catch (Exception exception) {
            return "";

        } finally {
            // Errors from close are ignored so they cannot replace the digest or the empty string
            // already being returned.
            try {
                if (inputStream != null){
                    inputStream.close();
                }


            } catch(Exception exception) {
            }
        }
    }

    public static String byteToHex(byte b) {
        // Java bytes are signed, so negative values are shifted into 0 to 255. For example, byte
        // 0xAB is -85 and becomes 171, which selects entries 171/16 = 10 and 171%16 = 11.
        int value = b;
        if (value < 0) {
            value += 256;
        }
        return hexDigits[value / 16] + hexDigits[value % 16];
    }

    public static String toHex(byte[] bytes) {
        // Each byte adds two entries, in array order. An empty array gives an empty string.
        StringBuffer digestBuffer = new StringBuffer();
        int i = 0;
        while (i < bytes.length)
            digestBuffer.append(byteToHex(bytes[i++]));
        return digestBuffer.toString();
    }
}
