/*
 * Verifies, unpacks and loads a downloaded plugin APK described by a ModuleInfo whose
 * requiredVersion field is used as the APK's file path. load checks the file with verify, extracts
 * native libraries once into an app-private directory keyed by packageName.hashCode(), and saves
 * the forced flag so later loads skip that step. createClassLoader copies the APK's meta-data into
 * InitManager's config and builds a DynamicClassLoader over the APK. delete removes both the
 * directory and the APK file.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.client2.DynamicClassLoader;
import com.vivo.unionsdk.client2.InitManager;
import com.vivo.unionsdk.module.update.ModuleInfo;
import com.vivo.unionsdk.module.update.PluginManager;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PluginLoader {
    public static boolean load(Context context, ModuleInfo info) {
        if (!verify(info)) {
            return false;
        }

        try {
            // forced marks extraction as done; it is set and saved only after extract returns, so
            // a failed extraction is tried again on the next load.
            if (!info.forced) {
                //解压到指定目录, 并标记为已解压
                String storePath = context.getFilesDir().getAbsolutePath()
                        + StringCipherKt.decryptToString(new byte[]{}, 235) + info.packageName.hashCode();
                String destPath = storePath + StringDecoder.decode(new byte[]{}, 71);
                PluginExtractor.extract(context, info.requiredVersion, destPath);
                info.forced = true;
                PluginManager.getInstance(context).save(info);
            }
            return true;
        } catch (Exception e) {
            StabilityReporter.getInstance().report(e, false);
            return false;
        }
    }

    /**
     * 根据模块信息生成ClassLoader
     * 此处可能访问磁盘.
     *
     */
    public static ClassLoader createClassLoader(Context context, ModuleInfo info) {
        PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(info.requiredVersion,
                PackageManager.GET_META_DATA);

        Bundle metaDatas = pi.applicationInfo.metaData;
        if (metaDatas != null) {
            for (String key : metaDatas.keySet()) {
                // Only keys that start with one fixed prefix are copied; Bundle.getString yields
                // null for a value that is not a String.
                if (!TextUtils.isEmpty(key) && key.startsWith(StringCipherKt.decryptToString(new byte[]{}, 138))) {
                    InitManager.getInstance().putConfig(key, metaDatas.getString(key));
                }
            }
        }

        InitManager.getInstance().putConfig(StringCipherKt.decryptToString(new byte[]{}, 174), info.requiredVersion);

        String rootPath = context.getFilesDir().getAbsolutePath()
                + StringDecoder.decode(new byte[]{}, 80) + info.packageName.hashCode();
        String srcPath = info.requiredVersion;
        String dexPath = rootPath + StringCipherKt.decryptToString(new byte[]{}, 82);
        String libPath = rootPath + StringDecoder.decode(new byte[]{}, 160);
        File libDir = new File(libPath);
        //noinspection ResultOfMethodCallIgnored
        libDir.mkdirs();
        // The loader is built with the class loader of the platform Context class as its parent,
        // and PluginLoader's own loader is then supplied through setParentLoader.
        DynamicClassLoader loader = new DynamicClassLoader(srcPath, libPath, dexPath,
                Context.class.getClassLoader());
        loader.setParentLoader(PluginLoader.class.getClassLoader());
        return loader;
    }

    /**
     * 删除模块内容
     */
    public static void delete(Context context, ModuleInfo info) {
        String rootPath = context.getFilesDir().getAbsolutePath()
                + StringCipherKt.decryptToString(new byte[]{}, 97) + info.packageName.hashCode();
        FileUtils.delete(new File(rootPath));
        FileUtils.delete(new File(info.requiredVersion));
    }

    /**
     * 验证模块是否正确
     * 验证失败. 返回false
     *
     */
    private static boolean verify(ModuleInfo info) {
        if (info == null) {
            return false;
        }

        File file = new File(info.requiredVersion);

        // Both conditions must hold to continue: level is exactly 1 and versionCode is above 4771.
        // For example, 4772 passes and 4771 fails.
        if (1 != info.level || 4771 >= info.versionCode) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 3));
            return false;
        } else {
            // The file's digest must equal moduleId; TextUtils.equals compares without throwing
            // when either side is null.
            String sha256 = FileUtils.digest(file, StringCipherKt.decryptToString(new byte[]{}, 174));

            if (!TextUtils.equals(sha256, info.moduleId)) {
                LOG.e(StringDecoder.decode(new byte[]{}, 204),
                        StringDecoder.decode(new byte[]{}, 131) + info.moduleId
                                + StringDecoder.decode(new byte[]{}, 132) + sha256);
                return false;
            }

            String signSha256 = Helpers.getSignatureSha256(info.requiredVersion);
            // Last, the signature digest reported by Helpers must equal one fixed expected value.
            if (!StringDecoder.decode(new byte[]{}, 162).equals(signSha256)) {
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 150),
                        StringDecoder.decode(new byte[]{}, 242) + signSha256);
                return false;
            }

            return true;
        }
    }

}
