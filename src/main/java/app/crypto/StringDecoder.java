package app.crypto;

import java.nio.charset.StandardCharsets;

public class StringDecoder {
    /**
     * 字符串解密方法
     *
     * 算法要点 (S1–S3):
     * S1 [逆向扰码]：将整个字节数组从尾部开始向头部遍历（从 i = N-1 开始，直到 i = 1）。对于每个索引 i，执行 cipher[i] = cipher[i] XOR cipher[i - 1]。
     * S2 [密钥应用]：将密钥与扰码后的数组的首字节（index=0）执行异或操作。
     * S3 [原文重构]：按 UTF-8 将整个字节数组转换为字符串并返回
     *
     * @param ciphertext 密文（会被原地修改）
     * @param dynamicKey 密钥
     * @return 返回解密后的字符串
     */
    public static String decode(byte[] ciphertext, int dynamicKey) {
        int length = ciphertext.length;

        // S1 [逆向扰码]：从尾部开始向头部遍历，执行逆向异或运算。
        // 公式：cipher[i] = cipher[i] XOR cipher[i - 1] (从 i=N-1 开始
        // 到 i=1)。此步骤在原始 cipher[0] 不变的情况下，更新 cipher[1]到cipher[N-1]。
        // 注意：循环从索引 length - 1 递减到索引 1
        for (int i = length - 1; i > 0; i--) {
            ciphertext[i] = (byte) (ciphertext[i] ^ ciphertext[i - 1]);
        }

        // S2 [密钥应用]：将密钥与逆向扰码后的首字节进行异或。
        if (length > 0) ciphertext[0] = (byte) (ciphertext[0] ^ Integer.valueOf(dynamicKey).byteValue());

        // S3 [原文重构与返回]：将整个字节数组转换为字符串并返回
        return new String(ciphertext, StandardCharsets.UTF_8);
    }
}
