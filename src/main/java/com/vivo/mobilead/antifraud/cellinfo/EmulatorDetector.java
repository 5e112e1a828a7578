/*
 * Builds an antifraud device string by running a fixed series of emulator and environment checks
 * and concatenating one encoded flag per check. The checks test for specific files on disk, a
 * marker inside a file's content, a name match against the device id, Build properties against
 * decoded values, and the lowercased android id against a decoded value. Each check catches its
 * own exceptions and reports false, so an error still yields a flag in its slot. The position of
 * each flag identifies which check produced it.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import com.vivo.mobilead.antifraud.codec.CryptoUtil;

public final class EmulatorDetector {

    /**
     * hasRootFiles reads only the first two entries of this list.
     */
    private static final String[] rootPaths = {};
    private static final String[] contentMarkers = {};
    private static final String[] qemuPaths = {};
    private static final String[] knownNames = {};
    private static String emptyValue = "";

    /**
     * Concatenates the encoded result of each individual check.
     */
    public static String buildDeviceInfo(String deviceId, String androidId) {
        // The call order fixes each flag's position in the output. The fourth slot is a constant
        // false flag, so reordering or removing a call shifts every later flag.
        String checks = describeFlag(hasRootFiles())
                + describeFlag(fileContainsMarker())
                + describeFlag(hasQemuFiles())
                + describeFlag(false)
                + describeFlag(matchesKnownName(deviceId));
        String board = Build.BOARD;
        String bootloader = Build.BOOTLOADER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        // All seven Build comparisons collapse into a single flag that is true if any one property
        // equals its decoded value. The android id flag comes last, giving seven flags in total.
        return checks
                + describeFlag(StringCipherKt.decryptToString(new byte[] {}, 157).equals(board)
                        || StringCipherKt.decryptToString(new byte[] {}, 179).equals(bootloader)
                        || StringCipherKt.decryptToString(new byte[] {}, 83).equals(brand)
                        || StringDecoder.decode(new byte[] {}, 111).equals(device)
                        || StringDecoder.decode(new byte[] {}, 105).equals(model)
                        || StringDecoder.decode(new byte[] {}, 222).equals(product)
                        || StringCipherKt.decryptToString(new byte[] {}, 84).equals(hardware))
                + describeFlag(matchesLowerCaseValue(androidId));
    }

    /**
     * Every check passes through here, so the output is a sequence of two decoded tokens, one per
     * check.
     */
    private static String describeFlag(boolean flag) {
        if (flag) {
            return StringDecoder.decode(new byte[] {}, 51);
        }
        return StringDecoder.decode(new byte[] {}, 89);
    }

    // Checks whether either of the first two listed paths exists.
    private static boolean hasRootFiles() {
        // Any exception, whether from array access or from File, is caught and yields false.
        try {
            for (int i = 0; i < 2; i++) {
                if (new File(rootPaths[i]).exists()) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    private static boolean hasQemuFiles() {
        try {
            for (int i = 0; i < 2; i++) {
                if (new File(qemuPaths[i]).exists()) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Only the first entry is compared, and a null value makes equalsIgnoreCase return false.
     */
    private static boolean matchesKnownName(String value) {
        try {
            for (int i = 0; i < 1; i++) {
                if (knownNames[i].equalsIgnoreCase(value)) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    private static boolean isUnsupported() {
        return false;
    }

    // Reads the whole file and checks whether its content contains the first marker.
    private static boolean fileContainsMarker() {
        try {
            File file = new File(StringCipherKt.decryptToString(new byte[] {}, 234));
            // A missing or unreadable file returns false before any buffer is allocated.
            if (!file.exists() || !file.canRead()) return false;
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                in.read(data);
                // Bytes are decoded with the platform default charset.
                String content = new String(data);
                for (int i = 0; i < 1; i++) {
                    if (content.contains(contentMarkers[i])) return true;
                }
            } catch (Exception ignored) {
            } finally {
                // Runs on every path, including the early return when the marker is found.
                CryptoUtil.closeQuietly(in);
            }
        } catch (Throwable ignored) {}
        return false;
    }

    private static boolean matchesLowerCaseValue(String value) {
        try {
            // A null androidId throws NullPointerException, which is caught and gives false.
            // toLowerCase uses the default locale.
            return value.toLowerCase().equals(StringDecoder.decode(new byte[] {}, 196));
        } catch (Exception ignored) {}
        return false;
    }

    private static boolean isBuildEmulator() {
        return StringCipherKt.decryptToString(new byte[] {}, 64).equals(Build.BOARD) ||
                StringCipherKt.decryptToString(new byte[] {}, 15).equals(Build.BOOTLOADER) ||
                StringCipherKt.decryptToString(new byte[] {}, 221).equals(Build.BRAND) ||
                StringDecoder.decode(new byte[] {}, 252).equals(Build.DEVICE) ||
                StringDecoder.decode(new byte[] {}, 38).equals(Build.MODEL) ||
                StringCipherKt.decryptToString(new byte[] {}, 233).equals(Build.PRODUCT) ||
                StringCipherKt.decryptToString(new byte[] {}, 87).equals(Build.HARDWARE);
    }
}
