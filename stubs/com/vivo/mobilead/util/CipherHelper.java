// Stand-in for the ad SDK's request cipher: its key comes with the SDK, which isn't there, so it has none and encrypts nothing.
package com.vivo.mobilead.util;

import java.util.Map;

public class CipherHelper {
    private static final CipherHelper INSTANCE = new CipherHelper();

    public static CipherHelper getInstance() {
        return INSTANCE;
    }

    public byte[] getKey() {
        return null;
    }

    public String encrypt(String text, byte[] key) {
        throw new IllegalStateException("no cipher key");
    }

    public Map<String, String> decryptToMap(Map<String, String> params, byte[] key) {
        throw new IllegalStateException("no cipher key");
    }
}
