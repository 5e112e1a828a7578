// Stand-in for the sign-in/billing SDK's update step: hands the offered module to ModuleInstaller; no checksum comes with it.
package com.vivo.unionsdk.module.update.loader.request;

import android.content.Context;

import com.vivo.unionsdk.module.update.loader.model.ConfigResult;
import com.vivo.unionsdk.module.update.remote.request.ModuleInstaller;

public class ModuleUpdater {
    public static void update(Context context, ConfigResult config) {
        com.vivo.unionsdk.module.update.remote.loader.ConfigResult download = new com.vivo.unionsdk.module.update.remote.loader.ConfigResult();
        download.url = config.url;
        download.moduleId = config.fileId;
        download.version = config.versionCode;
        ModuleInstaller.fetch(context, download);
    }
}
