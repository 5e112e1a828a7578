/*
 * Downloads a module package and installs it as a plugin. fetch streams the package from the
 * configured URL into an app-private file, then calls install, which checks the archive's declared
 * version and its digest against the expected checksum before handing a ModuleInfo to
 * PluginLoader. install returns a numeric code that fetch passes to StabilityRecorder after an
 * earlier recordStart call. On any nonzero code fetch asks PluginLoader to delete the module,
 * while download failures are only logged.
 */
package com.vivo.unionsdk.module.update.remote.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityRecorder;
import com.vivo.unionsdk.module.update.ModuleInfo;
import com.vivo.unionsdk.module.update.remote.loader.ConfigResult;
import com.vivo.unionsdk.plugin.loader.PluginLoader;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.request.StreamDataCallback;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.InputStream;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 模块安装。
 */
public class ModuleInstaller {

    /**
     * 模块安装。
     */
    public static int install(Context context, String path, ConfigResult data) {
        // Returns 0 on success, or the code of the first check that fails in validateAndLoad.
        return ModuleInstaller.validateAndLoad(context, path, data);
    }

    /**
     * 校验模块安装包并加载。
     */
    private static int validateAndLoad(Context context, String path, ConfigResult data) {
        // A null context or config yields -1 before the path is read at all.
        if (context == null || data == null) {
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 250),
                    StringCipherKt.decryptToString(new byte[]{}, 230));
            return -1;
        }

        // Zero also means "not found": an exception below, a missing meta-data entry, or a value
        // Helpers.stringToInt cannot parse (its default is 0) all leave it at 0.
        int versionCode = 0;
        try {
            PackageManager packManager = context.getPackageManager();
            PackageInfo packInfo = packManager.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);

            // getPackageArchiveInfo returns null when the file is not a parseable package, which
            // is reported as code 3.
            if (packInfo == null) {
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 238),
                        StringDecoder.decode(new byte[]{}, 158));
                return 3;
            }
            // A package without meta-data gives a null bundle here, and the resulting exception is
            // caught below and ends as code 2.
            Object dataExtra = packInfo.applicationInfo.metaData.get(StringCipherKt.decryptToString(new byte[]{}, 169));
            if (null != dataExtra) {
                versionCode = Helpers.stringToInt(dataExtra.toString(), 0);
            }
        } catch (Exception e) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 162),
                    StringDecoder.decode(new byte[]{}, 98), e);
        }

        // This check sits outside the try, so parse errors and an absent value both land on code
        // 2. A declared value of 0 is rejected the same way.
        if (versionCode == 0) {
            LOG.e(StringDecoder.decode(new byte[]{}, 91),
                    StringDecoder.decode(new byte[]{}, 16));
            return 2;
        }

        File file = new File(path);
        String digest = FileUtils.digest(file, StringDecoder.decode(new byte[]{}, 183));
        // An empty expected checksum or an empty digest fails rather than matching. The comparison
        // ignores case, so "AB12" and "ab12" match. A mismatch returns 4.
        if (TextUtils.isEmpty(data.checksum) || TextUtils.isEmpty(digest) || !data.checksum.equalsIgnoreCase(digest)) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 191),
                    StringDecoder.decode(new byte[]{}, 196));
            return 4;
        }
        ModuleInfo moduleInfo = new ModuleInfo();
        moduleInfo.status = -1;
        moduleInfo.packageName = FileUtils.digest(file, StringCipherKt.decryptToString(new byte[]{}, 138));
        moduleInfo.moduleId = data.moduleId;
        moduleInfo.level = data.version;
        moduleInfo.versionCode = versionCode;
        moduleInfo.requiredVersion = path;
        // A false result from PluginLoader.load maps to code 5.
        boolean result = PluginLoader.load(context, moduleInfo);
        LOG.d(StringDecoder.decode(new byte[]{}, 225), StringCipherKt.decryptToString(new byte[]{}, 3) + result);
        if (!result) {
            return 5;
        }
        return 0;
    }

    /**
     * 获取插件安装包并安装。
     */
    public static void fetch(final Context context, final ConfigResult config) {
        // Without a config there is no URL or module id, so nothing is requested or recorded.
        if (config == null) {
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 138),
                    StringCipherKt.decryptToString(new byte[]{}, 63));
            return;
        }
        String debug = StringCipherKt.decryptToString(new byte[]{}, 204) + config.moduleId;
        LOG.d(StringDecoder.decode(new byte[]{}, 175), debug);
        DataLoader.load(config.url, 1, null, new StreamDataCallback() {
            @Override
            public void onDataLoaded(InputStream stream) {
                ModuleInfo moduleInfo = new ModuleInfo();
                // The version comes from config, not from the archive, so statToken and the
                // recordStart key are the same string; for example, version 12 gives "12" for
                // both.
                int versionCode = moduleInfo.versionCode = config.version;
                moduleInfo.moduleId = config.moduleId;
                moduleInfo.status = -1;
                String statToken = String.valueOf(versionCode);
                StabilityRecorder.recordStart(context, String.valueOf(moduleInfo.versionCode));
                // There is one file per module id in the files directory, so a later fetch for the
                // same id writes to the same path.
                String path = context.getFilesDir().getAbsolutePath() + StringCipherKt.decryptToString(new byte[]{}, 243) + config.moduleId;
                boolean result = FileUtils.copyToFile(stream, new File(path), false);
                if (result) {
                    int resultCode = install(context, path, config);
                    // Any nonzero install code triggers deletion. A failing delete is only logged,
                    // and the result is still recorded with the original code.
                    if (resultCode != 0) {
                        LOG.e(StringDecoder.decode(new byte[]{}, 5),
                                StringCipherKt.decryptToString(new byte[]{}, 6));
                        try {
                            PluginLoader.delete(context, moduleInfo);
                        } catch (Exception e) {
                            LOG.e(StringDecoder.decode(new byte[]{}, 218),
                                    StringDecoder.decode(new byte[]{}, 16));
                        }
                        StabilityRecorder.recordResult(context, 1, resultCode, statToken);
                    } else {
                        LOG.d(StringDecoder.decode(new byte[]{}, 43),
                                StringDecoder.decode(new byte[]{}, 193));
                        StabilityRecorder.recordResult(context, 0, resultCode, statToken);
                    }
                } else {
                    // A failed copy is recorded with code 1, which install itself never returns.
                    StabilityRecorder.recordResult(context, 1, 1, statToken);
                    LOG.e(StringCipherKt.decryptToString(new byte[]{}, 141),
                            StringDecoder.decode(new byte[]{}, 162));
                }
            }

            @Override
            public void onDataLoadFailed(LoadError error) {
                // No StabilityRecorder entry is made here, and recordStart was never called for
                // this attempt.
                LOG.e(StringDecoder.decode(new byte[]{}, 195),
                        StringCipherKt.decryptToString(new byte[]{}, 220));
            }
        }, null);
    }
}
