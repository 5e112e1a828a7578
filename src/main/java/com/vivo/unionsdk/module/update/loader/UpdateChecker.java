/*
 * Starts a module update check. checkUpdates asks ConfigRequest for the remote configuration, and
 * the callback passes a non-null result to ModuleUpdater.update through dispatchModule and
 * forwardModule, but only while Wi-Fi is connected. Without Wi-Fi the result is logged and
 * dropped, and nothing here retries it.
 */
package com.vivo.unionsdk.module.update.loader;

import android.content.Context;

import com.vivo.unionsdk.module.update.loader.model.ConfigResult;
import com.vivo.unionsdk.module.update.request.ConfigRequest;
import com.vivo.unionsdk.module.update.loader.request.ModuleUpdater;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 模块更新检查器。
 * <p>
 * 请求远端模块配置，在 Wi-Fi 连接时将得到的配置交给后续处理。
 */
public class UpdateChecker {

    /**
     * 静态分发触发动作。
     *
     * @param context 运行上下文环境
     * @param config 远端获取并解析的下发配置
     */
    public static void dispatchModule(Context context, ConfigResult config) {
        // Public entry used by the callback; it only forwards, so a caller holding a config can
        // also push it straight to the updater.
        forwardModule(context, config);
    }

    /**
     * 分发检查触发动作至独立处理类
     *
     * @param context 提供环境上下文资源
     * @param config  远端下发模块信息
     */
    private static void forwardModule(Context context, ConfigResult config) {
        ModuleUpdater.update(context, config);
    }

    /**
     * 请求远端配置检查模块更新
     *
     * @param context 运行上下文环境
     */
    public static void checkUpdates(Context context) {
        // fetchConfig calls back only when the config is newer than the installed module, its file
        // is not already held and it is enabled, so reaching onResult already means an update is
        // wanted.
        ConfigRequest.fetchConfig(context, new ConfigRequest.Callback2() {
            @Override
            public void onResult(ConfigResult config) {
                // A null config is logged and ignored, since reading config.fileId below would
                // throw.
                if (config == null) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 244), StringCipherKt.decryptToString(new byte[]{}, 192));
                    return;
                }
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 2) + config.fileId);
                // The network state is read when the callback runs, not when the request was sent,
                // so losing Wi-Fi during the request drops the update.
                if (NetworkUnit.isWifiConnected(context)) {
                    LOG.d(StringCipherKt.decryptToString(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 183));
                    UpdateChecker.dispatchModule(context, config);
                }
            }
        });
    }
}
