/*
 * Instantiates modules by reflection from a map of keys to class names, registers each one in the
 * shared ModuleRegistry, then initializes every registered module with the given context. Only
 * entries whose key starts with a decoded prefix and whose class name is non-empty are loaded. A
 * failure to load one class is logged and reported, and the loop moves on to the next entry.
 */
package com.vivo.unionsdk.module.loader;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 模块加载器。
 * <p>
 * 根据传入的映射配置反射实例化各个模块，注册后统一初始化。
 */
public class ModuleLoader {

    /**
     * 加载模块
     * @param context 上下文，用于模块初始化
     * @param modules 包含模块别名和类名的映射字典
     */
    public static void loadModules(Context context, Map<String, String> modules) {
        for (String key : modules.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Keys without the decoded prefix are skipped silently, so only matching entries reach
            // reflection.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, 177))) {
                String className = modules.get(key);
                if (TextUtils.isEmpty(className)) {
                    continue;
                }

                try {
                    // Class.forName and newInstance need an accessible no-argument constructor; a
                    // missing class, a failing constructor or a class that is not a CacheEntry
                    // (ClassCastException) all end up in the catch below.
                    Class<?> clazz = Class.forName(className);
                    CacheEntry module = (CacheEntry) clazz.newInstance();
                    ModuleRegistry.getInstance().register(module);
                } catch (Exception e) {
                    String sb = StringCipherKt.decryptToString(new byte[]{}, 32) +
                            className +
                            StringCipherKt.decryptToString(new byte[]{}, 6);
                    LOG.e(StringCipherKt.decryptToString(new byte[]{}, 255), sb, e);
                    StabilityReporter.getInstance().report(e, false);
                }
            }
        }
        // Runs once after the loop, even when nothing new was registered; init walks the whole
        // shared list, which also holds modules from any earlier call.
        ModuleRegistry.getInstance().init(context);
    }
}
