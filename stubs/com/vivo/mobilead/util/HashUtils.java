// Stand-in for the ad SDK's hash helper: MD5 hex of a string, and a request id hashed from a random UUID.
package com.vivo.mobilead.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class HashUtils {
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static String generateRequestId() {
        return hash(UUID.randomUUID().toString());
    }
}
