/*
 * Holds one process-wide list of CacheEntry modules, filled through register and walked in
 * insertion order by init, which passes the context to each module. The JVM creates the singleton
 * when InstanceHolder is first touched, so getInstance needs no locking to create it.
 */
package com.vivo.unionsdk.module.loader;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 模块注册表。
 * <p>
 * 保存通过反射创建的模块列表，并负责调用各个模块的初始化方法。
 */
public class ModuleRegistry {

    /**
     * 静态内部类获取单例。
     *
     * @return 模块注册表实例
     */
    public static ModuleRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取模块注册表单例的内部引用
     */
    public static class InstanceHolder {

        private static final ModuleRegistry INSTANCE = new ModuleRegistry();


        /**
         * 获取模块注册表实例
         *
         * @return 模块注册表实例
         */
        public static ModuleRegistry getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Kept in registration order, which is the order init runs modules; duplicates are not
     * filtered, so registering one instance twice initializes it twice.
     */
    private List<CacheEntry> modules;

    /**
     * 无参构造函数。
     * <p>
     * 初始化内部存储模块的数组列表。
     */
    private ModuleRegistry() {
        modules = new ArrayList<>();
    }

    /**
     * 向注册表中追加一个模块实例。
     *
     * @param module 要管理的模块实例
     */
    public void register(CacheEntry module) {
        modules.add(module);
    }

    /**
     * 获取已注册模块列表
     */
    public List<CacheEntry> getModules() {
        // Returns the live list, not a copy, so changes made by the caller affect what init
        // iterates.
        return modules;
    }

    /**
     * 通知注册表内所有的子模块开展初始化动作，单个模块失败不影响其余模块。
     *
     * @param context 供外部传入的必须上下文参数
     */
    public void init(Context context) {
        for (CacheEntry module : modules) {
            // Catching Throwable, not only Exception, lets an error from one module be logged and
            // reported without stopping the modules after it.
            try {
                module.init(context);
            } catch (Throwable t) {
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 2), t);
                StabilityReporter.getInstance().report(t, false);
            }
        }
    }
}
