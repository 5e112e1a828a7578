package app.ad.util2;

import static app.crypto.StringCipherKt.decryptToString;
import static app.crypto.StringDecoder.decode;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.crypto.StringCipherKt;

public class DigestUtils {
    public static final String[] hexDigits = {decryptToString(new byte[]{}, 40), decode(new byte[]{}, 153), decode(new byte[]{}, 33), decryptToString(new byte[]{}, 240), decryptToString(new byte[]{}, 205), decryptToString(new byte[]{}, 158), decryptToString(new byte[]{}, 210), decode(new byte[]{}, 89), decryptToString(new byte[]{}, 20), decryptToString(new byte[]{}, 0), decryptToString(new byte[]{}, 33), decode(new byte[]{}, 185), decode(new byte[]{}, 4), decode(new byte[]{}, 105), decryptToString(new byte[]{}, 13), decode(new byte[]{}, 184)};

    // Returns the copy of the input if hashing fails after it was made.
    public static String hashString(String str) {
        String str2 = null;
        try {
            str2 = new String(str);
            str2 = toHex(MessageDigest.getInstance(decode(new byte[]{}, 81)).digest(str2.getBytes(decryptToString(new byte[]{}, 31))));
        } catch (Exception unused) {
        }
        return str2;
    }

    public static String hashFile(File paramFile) {
        if(paramFile == null || !paramFile.exists()) {
            return "";
        }
        FileInputStream paramStream = null;
        try {
            byte[] arrayOfByte;
            MessageDigest messageDigest = MessageDigest.getInstance(StringCipherKt.decryptToString(new byte[]{}, 16));
            paramStream = new FileInputStream(paramFile);
            arrayOfByte = new byte[16384];
            while (true) {
                int i = paramStream.read(arrayOfByte);
                if (i <= 0) {
                    break;
                }
                messageDigest.update(arrayOfByte, 0, i);
            }
            arrayOfByte = messageDigest.digest();
            return toHex(arrayOfByte);
        }
        catch (Exception exception) {
            return "";

        } finally {
            try {
                if (paramStream != null){
                    paramStream.close();
                }


            } catch(Exception exception) {
            }
        }
    }

    public static String byteToHex(byte b) {
        int i = b;
        if (i < 0) {
            i += 256;
        }
        int i2 = i / 16;
        return hexDigits[i2] + hexDigits[i % 16];
    }

    public static String toHex(byte[] arrayOfByte) {
        StringBuffer digestBuffer = new StringBuffer();
        int i = 0;
        while (i < arrayOfByte.length)
            digestBuffer.append(byteToHex(arrayOfByte[i++]));
        return digestBuffer.toString();
    }
}
