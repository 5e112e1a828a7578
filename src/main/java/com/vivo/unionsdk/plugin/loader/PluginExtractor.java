/*
 * Copies native library entries from a plugin APK into a directory, using an ABI that suits both
 * the host app and the device. extract creates the destination directory and gets candidate ABIs,
 * in device preference order, from collectCompatibleAbis. extractFromZip then tries each candidate
 * against the plugin archive and stops at the first one for which extractAbiEntries reports
 * success. Copied files land flat in the destination, each named by the last path segment of its
 * entry.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PluginExtractor {
    public static void extract(Context context, String apkPath, String destDir) throws IOException {
        File dir = new File(destDir);
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();

        // The candidates come from the host app's own installed APK, not from apkPath.
        ArrayList<String> compatibleAbis = collectCompatibleAbis(context);
        extractFromZip(apkPath, dir, compatibleAbis);
    }

    private static void extractFromZip(String apkPath, File destDir, ArrayList<String> compatibleAbis) throws IOException {
        try (ZipFile zipFile = new ZipFile(apkPath)) {
            // Example: with candidates [A, B] and plugin entries only under B, A returns false, B
            // copies its files and returns true, and the loop stops.
            for (String abi : compatibleAbis) {
                if (extractAbiEntries(zipFile, abi, destDir)) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 117),
                            StringCipherKt.decryptToString(new byte[]{}, 134) + abi);
                    break;
                }
            }
        }
    }

    /**
     * 获取宿主 apk 中包含的 abi 与手机可支持 abi 的交集
     *
     */
    private static ArrayList<String> collectCompatibleAbis(Context context) throws IOException {
        ArrayList<String> zipAbis = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir)) {
            //noinspection Java8CollectionsApi
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(StringDecoder.decode(new byte[]{}, 250))
                        && entryName.endsWith(StringCipherKt.decryptToString(new byte[]{}, 193))) {
                    String[] splits = entryName.split(StringCipherKt.decryptToString(new byte[]{}, 27));
                    // Only names that split into exactly three parts count, with the middle part
                    // taken as the ABI; each ABI is recorded once.
                    if (splits.length == 3 && !zipAbis.contains(splits[1])) {
                        zipAbis.add(splits[1]);
                    }
                }
            }
        }
        LOG.d(StringDecoder.decode(new byte[]{}, 150),
                StringCipherKt.decryptToString(new byte[]{}, 48) + zipAbis);

        ArrayList<String> deviceAbis = new ArrayList<>();
        // From Lollipop on, the full SUPPORTED_ABIS list is used; older devices report only
        // CPU_ABI and an optional CPU_ABI2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            deviceAbis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        } else {
            deviceAbis.add(Build.CPU_ABI);
            String abi2 = Build.CPU_ABI2;
            if (!TextUtils.isEmpty(abi2)) {
                deviceAbis.add(abi2);
            }
        }

        LOG.d(StringDecoder.decode(new byte[]{}, 251),
                StringDecoder.decode(new byte[]{}, 119) + deviceAbis);

        ArrayList<String> compatibleAbis = new ArrayList<>();

        // Iterating the device list keeps the result in the device's preference order rather than
        // in the order of the APK entries.
        for (String abi : deviceAbis) {
            if (zipAbis.contains(abi)) {
                compatibleAbis.add(abi);
            }
        }

        // If the host ships no ABI that the device supports, one fixed fallback ABI is tried
        // instead, so the list is never empty.
        if (compatibleAbis.isEmpty()) {
            compatibleAbis.add(StringCipherKt.decryptToString(new byte[]{}, 253));
        }

        LOG.d(StringDecoder.decode(new byte[]{}, 146),
                StringCipherKt.decryptToString(new byte[]{}, 198) + compatibleAbis);
        return compatibleAbis;
    }

    /**
     * 提取单个 abi 的所有匹配条目
     *
     */
    private static boolean extractAbiEntries(ZipFile zipFile, String abi, File destDir) throws IOException {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 129),
                StringDecoder.decode(new byte[]{}, 118) + abi);
        String selectedPrefix = StringDecoder.decode(new byte[]{}, 190) + abi
                + StringCipherKt.decryptToString(new byte[]{}, 102);
        byte[] buffer = null;
        boolean extractSuccess = false;
        boolean matched = false;

        //noinspection Java8CollectionsApi
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String entryName = entry.getName();

            // Only names starting with 'l' are examined, and the scan ends at the first name
            // starting above 'l', so no entry after that one is examined.
            if (entryName.charAt(0) < 'l') {
                continue;
            } else if (entryName.charAt(0) > 'l') {
                // 首字母大于 'l' 的条目不再查找, 结束搜索
                break;
            }

            // 首个符合前缀的条目之后不再检查前缀
            if (!matched && !entryName.startsWith(StringCipherKt.decryptToString(new byte[]{}, 214))) {
                continue;
            }
            // Once any entry has passed the general prefix check, matched stays true and later 'l'
            // entries skip that check, leaving this ABI-specific prefix and suffix test as the
            // only filter.
            if (entryName.endsWith(StringCipherKt.decryptToString(new byte[]{}, 222)) && entryName.startsWith(selectedPrefix)) {
                // A null buffer means nothing has been copied for this ABI yet; the first copy
                // switches extractSuccess on.
                if (buffer == null) {
                    LOG.d(StringCipherKt.decryptToString(new byte[]{}, 28),
                            StringCipherKt.decryptToString(new byte[]{}, 218) + abi);
                    buffer = new byte[8192];
                    extractSuccess = true;
                }
                // The directory part of the entry name is dropped, so two entries with the same
                // file name map to the same destination file.
                String fileName = entryName.substring(entryName.lastIndexOf('/') + 1);
                File destFile = new File(destDir, fileName);

                LOG.d(StringDecoder.decode(new byte[]{}, 20),
                        StringCipherKt.decryptToString(new byte[]{}, 50) + entry.getName()
                                + StringCipherKt.decryptToString(new byte[]{}, 59) + abi);

                FileUtils.copyToFile(zipFile.getInputStream(entry), destFile, true);
            }
            matched = true;
        }

        // If no entry passed the general prefix check, there is nothing to extract and this ABI
        // counts as a success, which stops the caller from trying further ABIs. False results only
        // when such entries exist but none of them belongs to this ABI.
        if (!matched) {
            LOG.d(StringDecoder.decode(new byte[]{}, 203),
                    StringDecoder.decode(new byte[]{}, 2));
            extractSuccess = true;
        }

        return extractSuccess;
    }
}
