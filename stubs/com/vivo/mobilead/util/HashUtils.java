// Stand-in for the ad SDK's hash helper: makes a request id as the MD5 hex of a random UUID.
package com.vivo.mobilead.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class HashUtils {
    public static String generateRequestId() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}
