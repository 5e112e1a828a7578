// Stand-in for the sign-in/billing SDK's record of the installed plugin module, kept in private preferences.
package com.vivo.unionsdk.module.update;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class PluginManager {
    private final Context context;
    private final SharedPreferences prefs;

    private PluginManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("union_plugin", Context.MODE_PRIVATE);
    }

    public static PluginManager getInstance(Context context) {
        return new PluginManager(context);
    }

    public ModuleInfo getCurrentModule() {
        return ModuleInfo.fromJson(prefs.getString("module", "{}"));
    }

    public void save(ModuleInfo info) {
        prefs.edit().putString("module", ModuleInfo.toJson(info)).apply();
    }

    public boolean hasFile(String fileId) {
        return fileId != null && new File(context.getFilesDir(), fileId).exists();
    }
}
