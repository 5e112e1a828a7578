/*
 * Builds a parameter map describing the device, the network and the installed module version,
 * sends it through DataLoader, and turns the JSON reply into a ConfigResult. The parser and
 * listener work as a pair: parseData fills the result, then onDataLoadSucceeded decides whether
 * the caller's Callback2 is told. The callback fires only when the remote version is newer than
 * the current module, its file is not already held by PluginManager, and the result is enabled.
 * Every other outcome, including a load failure, is only logged.
 */
package com.vivo.unionsdk.module.update.request;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.module.update.ModuleInfo;
import com.vivo.unionsdk.module.update.PluginManager;
import com.vivo.unionsdk.module.update.loader.model.ConfigResult;
import com.vivo.unionsdk.report.ReportParamsBuilder;
import com.vivo.unionsdk.request.DataLoadListener;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class ConfigRequest {

    /**
     * 配置请求结果回调
     */
    public interface Callback2 {
        void onResult(ConfigResult configResult);
    }

    /**
     * 携带设备与当前模块版本信息请求远端配置，仅在需要更新时回调
     */
    public static void fetchConfig(Context context, Callback2 callback) {
        HashMap<String, String> params = new HashMap<>();
        // Device values come from ReportParamsBuilder, Device and Build, and none is checked for
        // null before going into the map.
        String uuid = ReportParamsBuilder.getInstance(context).getUuid();
        params.put(StringDecoder.decode(new byte[]{}, 191), uuid);
        String productName = Device.getProductName();
        params.put(StringDecoder.decode(new byte[]{}, 49), productName);
        // Unlike the other parameters, this value is a fixed decoded string, not something read
        // from the device.
        params.put(StringCipherKt.decryptToString(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 234));
        String version = Build.VERSION.RELEASE;
        params.put(StringDecoder.decode(new byte[]{}, 27), version);
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        params.put(StringDecoder.decode(new byte[]{}, 41), sdkInt);
        String connectionType = NetworkUnit.getConnectionType(context);
        params.put(StringDecoder.decode(new byte[]{}, 125), connectionType);
        String code = String.valueOf(4771);
        params.put(StringDecoder.decode(new byte[]{}, 53), code);
        ModuleInfo current = PluginManager.getInstance(context).getCurrentModule();

        // The ternary is widened to long by 0L, which does not change the text: version 12 is sent
        // as 12, and no installed module is sent as 0.
        String currentVersion = String.valueOf(current != null ? current.versionCode : 0L);
        params.put(StringDecoder.decode(new byte[]{}, 164), currentVersion);

        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                // A failure is only logged and the callback is not called, so the caller receives
                // no signal.
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 196), StringCipherKt.decryptToString(new byte[]{}, 200));
            }

            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // The cast holds as long as DataLoader passes on the object from the parser below,
                // which returns a ConfigResult in both branches.
                ConfigResult configResult = (ConfigResult) dataResult;
                // The order of checks matters: an installed version equal to or above the remote
                // one stops first, so installed 12 against remote 12 is logged and dropped, while
                // installed 12 against remote 13 goes on to the file check. With no installed
                // module this test is skipped, so any remote version passes.
                if (current != null && current.versionCode >= configResult.versionCode) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 128));
                } else if (PluginManager.getInstance(context).hasFile(configResult.fileId)) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 99), StringCipherKt.decryptToString(new byte[]{}, 197) + configResult.fileId);
                } else if (configResult.enabled) {
                    callback.onResult(configResult);
                } else {
                    LOG.d(StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 97));
                }
            }
        };
        DataParser parser = new DataParser() {
            @Override
            public DataResult parseData(JSONObject json) {
                ConfigResult result = new ConfigResult();
                // A null body yields a disabled result instead of null, so the listener gets a
                // non-null object; with enabled false it cannot reach the callback.
                if (json == null) {
                    result.enabled = false;
                    return result;
                }

                result.enabled = JsonParser.getBoolean(json, StringDecoder.decode(new byte[]{}, 23));
                result.fileId = JsonParser.getString(json, StringDecoder.decode(new byte[]{}, 165));
                result.versionCode = JsonParser.getInt(json, StringCipherKt.decryptToString(new byte[]{}, 4));
                result.url = JsonParser.getString(json, StringCipherKt.decryptToString(new byte[]{}, 205));
                JsonParser.getLong(json, StringCipherKt.decryptToString(new byte[]{}, 86));
                result.description = JsonParser.getString(json, StringDecoder.decode(new byte[]{}, 31));

                return result;
            }
        };

        // The listener and parser are handed over together; when and on which thread they run is
        // up to DataLoader.
        DataLoader.load(StringDecoder.decode(new byte[]{}, 169), params, listener, parser);
    }
}
