// Stands in for the anti-fraud SDK's codec helper: Base64 encoding, MD5 hashing, file reading and permission checks.
package com.vivo.mobilead.antifraud.codec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.vivo.mobilead.antifraud.deviceid.ReportInfo;
import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public final class CryptoUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String encode(byte[] data) throws IOException {
        if (data == null) {
            throw new IOException("no data");
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** One-way MD5 hex of the value. */
    public static String encrypt(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(value.hashCode());
        }
    }

    public static String encrypt(ReportInfo report) {
        return encrypt(report.toJson().toString());
    }

    /** Whether the app holds the given permission. */
    public static boolean isEnabled(String permission) {
        Context context = AppContextHolder.appContext;
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
