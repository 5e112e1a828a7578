package com.vivo.mobilead.antifraud.codec;

import java.util.Locale;
import java.util.Random;

import app.crypto.StringDecoder;

public final class StringCodec {

    /**
     * 由当前时间和随机数生成一个Id
     *
     * @return Id
     */
    public static String generateId() {
        return String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, 209), System.currentTimeMillis(), new Random().nextInt(100000));
    }

    /**
     * 生成指定长度的随机字母串
     *
     * @param length 字符串长度
     * @return 字母串
     */
    private static String randomLetters(final int length) {
        final char[] dataArr = new char[length];
        final Random seed = new Random();
        for (int i = 0; i < length; i++) {
            //a-z ascii 97-122
            dataArr[i] = (char) (seed.nextInt(26) + 97);
        }

        return new String(dataArr);
    }

    /**
     * 转换16进制
     *
     * @param buf 待转换的Byte数组
     * @return 16进制字符串
     */
    private static String toHex(final byte[] buf) {
        final StringBuilder result = new StringBuilder(2 * buf.length);
        for (final int x : buf) {
            int value = x;
            while (value < 0) {
                value += 256;
            }
            if (value < 16) {
                result.append(StringDecoder.decode(new byte[]{}, 157));
            }
            result.append(Integer.toString(value, 16));
        }
        return result.toString();
    }

    /**
     * 判断字符串是否为null或空字符串
     *
     * @param value value
     * @return 是否为null或空字符串
     */
    public static boolean isNullOrEmpty(final String value) {
        return value == null || value.isEmpty();
    }

    /**
     * 比较两个字符串是否相等
     *
     * @param value1 value1
     * @param value2 value2
     * @return 相等，true
     */
    public static boolean equals(final String value1, final String value2) {
        return android.text.TextUtils.equals(value1, value2);
    }

    /**
     * 将 Hex 字符串转为字节并按位取反后还原为字符串
     */
    public static String decodeHex(String input) {
        return new String(bitwiseNot(hexToBytes(input)));
    }

    /**
     * 移除字符串收尾空字符
     *
     * @param value value
     * @return 结果
     */
    private static String trimToNull(final String value) {
        return (value == null) ? null : value.trim();
    }

    /**
     * 判断字符串不为空
     *
     * @param value value
     * @return 结果
     */
    public static boolean isNotEmpty(final String value) {
        return !isNullOrEmpty(value);
    }



    /**
     * Bitwise not all the bytes
     *
     * @param input byte[]
     * @return byte[]
     */
    private static byte[] bitwiseNot(final byte[] input) {
        final byte[] temp = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            temp[i] = (byte) ~input[i];
        }
        return temp;
    }

    /**
     * 判断字符串是否为和空字符串，判断前会先Trim()
     *
     * @param value value
     * @return 结果
     */
    public static boolean isEmptyTrimmed(final String value) {
        final String trimmed = trimToNull(value);
        return isNullOrEmpty(trimmed);
    }


    /**
     * 将 null 转换为空字符串
     *
     * @param value value
     * @return 结果
     */
    private static String nullToEmpty(final String value) {
        return (value == null) ? "" : value;
    }



    /**
     * 从 Hex 转成 Byte 数组
     *
     * @param input 输入
     * @return byte[]
     */
    private static byte[] hexToBytes(final String input) {
        final byte[] data = input.getBytes();
        final byte[] decodedBytes = new byte[data.length / 2];
        for (int i = 0; i < data.length; i += 2) {
            final String str = new String(data, i, 2);
            decodedBytes[i / 2] = (byte) Integer.parseInt(str, 16);
        }
        return decodedBytes;
    }



    /**
     * Bitwise not all the bytes, then convert to hex
     *
     * @param value String
     * @return String
     */
    private static String encodeHexXor(final String value) {
        final byte[] buf = bitwiseNot(value.getBytes());
        final StringBuilder result = new StringBuilder(2 * buf.length);
        for (final int x : buf) {
            int hexValue = x;
            while (hexValue < 0) {
                hexValue += 256;
            }
            if (hexValue < 16) {
                result.append(StringDecoder.decode(new byte[]{}, 122));
            }
            result.append(Integer.toString(hexValue, 16));
        }
        return result.toString();
    }

    /**
     * 判断字符串不为空，判断前会执行 Trim() 操作
     *
     * @param value value
     * @return 结果
     */
    private static boolean isNotEmptyTrimmed(final String value) {
        return !isEmptyTrimmed(value);
    }
}
