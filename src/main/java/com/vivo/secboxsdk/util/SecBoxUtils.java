/*
 * Small helpers for reading class path entries out of the class loader's text form, null-or-empty
 * checks, and uppercase hex message digests of a file or a byte array. fileDigest and digest both
 * feed bytes into a MessageDigest whose algorithm name comes from the string helpers, then pass
 * the result to toHex. On failure they log through SecLog and return an empty string.
 */
package com.vivo.secboxsdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 工具类.
 */
public class SecBoxUtils {

    // 获取classpath地址
    public static String[] getClassPathEntries() {
        // Returns null when there is no class loader or when the marker text is not found in its
        // toString output.
        ClassLoader classLoader = SecBoxUtils.class.getClassLoader();
        if (classLoader == null) return null;

        String classPath = classLoader.toString();
        // The entries are cut from the loader's toString text starting at the marker, so the
        // result depends on how the loader formats itself.
        int beginIndex = classPath.indexOf(StringDecoder.decode(new byte[]{}, 143));
        if (beginIndex != -1) {
            classPath = classPath.substring(beginIndex);
        } else {
            return null;
        }

        classPath = classPath.replace(StringCipherKt.decryptToString(new byte[]{}, 238), "");

        // replaceAll and split treat their arguments as regular expressions, unlike the plain
        // replace above.
        classPath = classPath.replaceAll(StringCipherKt.decryptToString(new byte[]{}, 115), "");

        return classPath.split(StringDecoder.decode(new byte[]{}, 242));
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static boolean isEmpty(String data) {
        return data == null || data.length() == 0;
    }

    /**
     * 字节数组转大写十六进制字符串.
     */
    private static String toHex(byte[] data) {
        StringBuffer plain = new StringBuffer();

        // 输出的结果转成16进制格式
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes ff rather than
            // ffffffff.
            String tmp = Integer.toHexString(0xFF & data[i]);
            // Single-digit results, such as a for byte 10, get a prefix from StringDecoder before
            // the digit.
            if (tmp.length() == 1) {
                plain.append(StringDecoder.decode(new byte[]{}, 169));
            }
            plain.append(tmp);
        }

        return plain.toString().toUpperCase();
    }

    /**
     * 对文件计算摘要.
     */
    public static String fileDigest(File file) {
        // Missing paths and directories return an empty string, the same as a read failure.
        if (!file.isFile()) {
            return "";
        }

        // The file is streamed in 20480-byte chunks, so its size does not bound memory use.
        final byte[] buffer = new byte[20480];

        MessageDigest messageDigest;
        int len;
        FileInputStream in = null;
        try {
            // The inner catch handles any Exception by closing the stream and returning an empty
            // string. The outer catch gets what escapes it, such as Errors, closes the stream and
            // rethrows.
            try {
                messageDigest = MessageDigest.getInstance(StringCipherKt.decryptToString(new byte[]{}, 118));
                in = new FileInputStream(file);
                // Only the first len bytes of each read are fed to the digest, since the last
                // chunk is usually shorter than the buffer.
                while ((len = in.read(buffer)) != -1) {
                    messageDigest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                SecLog.error(StringCipherKt.decryptToString(new byte[]{}, 111), StringCipherKt.decryptToString(new byte[]{}, 201) + e.getMessage(), e);
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException closeError) {
                        SecLog.error(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 226) + closeError.getMessage(), closeError);
                    }
                }
                return "";
            }
        } catch (Throwable t) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException closeError) {
                    SecLog.error(StringDecoder.decode(new byte[]{}, 92), StringCipherKt.decryptToString(new byte[]{}, 254) + closeError.getMessage(), closeError);
                }
            }
            throw t;
        }

        // Reaching this point means the lookup and all reads succeeded, so in is non-null; a close
        // failure is only logged and the digest is still returned.
        try {
            in.close();
        } catch (IOException e) {
            SecLog.error(StringDecoder.decode(new byte[]{}, 232), StringCipherKt.decryptToString(new byte[]{}, 188) + e.getMessage(), e);
        }

        return toHex(messageDigest.digest());
    }

    /**
     * 计算摘要.
     */
    public static String digest(byte[] src) {
        // Any failure, including an unknown algorithm name, is logged and yields an empty string
        // rather than an exception.
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 159));
            md.update(src);

            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            SecLog.error(StringCipherKt.decryptToString(new byte[]{}, 221), StringCipherKt.decryptToString(new byte[]{}, 231) + e.getMessage(), e);
        } catch (Exception e) {
            SecLog.error(StringCipherKt.decryptToString(new byte[]{}, 105), StringCipherKt.decryptToString(new byte[]{}, 23) + e.getMessage(), e);
        }
        return "";
    }

}
