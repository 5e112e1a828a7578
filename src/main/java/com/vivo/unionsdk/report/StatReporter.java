/*
 * Sends statistics reports. reportResult goes through buildReport, which puts app version, status,
 * message and network type into numbered parameters via reportParams; reportParams adds the app id
 * and hands the map to reportMap. The short reportMap overloads fill in the key and extra from the
 * package's PageCache entry, the app type from UnionSdkManager, and immediate as true, then pass
 * everything to ReportParamsBuilder.report. reportPay posts payment details to ApiUrls.statUrl
 * through DataLoader and reports the outcome through reportResult.
 */
package com.vivo.unionsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.request.DataLoadListener;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

    public static void skipReport(Context context, String gameName) {
    }

    /**
     * 上报最终处理结果
     */
    public static void reportResult(Context context, boolean success, String message) {
        buildReport(context, success, message);
    }

    private static void buildReport(Context context, boolean success, String message) {
        String appId = StringCipherKt.decryptToString(new byte[] {}, 64);
        // Any exception while gathering these values is caught and ignored, so the result report
        // is dropped silently.
        try {
            String version = Helpers.getAppVersionName(context, context.getPackageName());
            String status = success ? StringCipherKt.decryptToString(new byte[] {}, 119) : StringDecoder.decode(
                    new byte[] {}, 131);
            String networkType = NetworkUnit.getConnectionType(context);
            // The array order fixes the numbering in reportParams: version becomes 1, status 2,
            // message 3 and network type 4.
            String[] values = {
                    version, status, message, networkType
            };
            reportParams(context, appId, values);
        } catch (Exception e) {
        }
    }

    public static void clearCookies(Context context) {
        ReportParamsBuilder.getInstance(context);
    }

    public static void reportParams(Context context, String appId, String... values) {
        // An empty app id or a null context drops the report without sending anything.
        if (TextUtils.isEmpty(appId) || context == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringCipherKt.decryptToString(new byte[] {}, 138), appId);
        // Suffixes start at 1, so three values give the prefix followed by 1, 2 and 3.
        for (int i = 1; i <= values.length; i++) {
            params.put(StringDecoder.decode(new byte[] {}, 197) + i, values[i - 1]);
        }
        reportMap(params, context);
    }

    public static void reportMap(HashMap<String, String> params, Context context) {
        String packageName = context.getPackageName();
        // The cache entry is found by package name; without one, the key and extra are sent as
        // null.
        CacheItem entry = PageCache.getInstance().findEntry(packageName);
        String posId = null;
        String extra = null;
        if (entry != null) {
            posId = entry.getKey();
            extra = entry.getExtra();
        }
        int appType = UnionSdkManager.getAppTypeFor(context, packageName);
        reportMap(params, context, appType, packageName, posId, extra, true);
    }

    public static void reportMap(HashMap<String, String> params, Context context, int appType,
            String packageName, String key) {
        reportMap(params, context, appType, packageName, key, true);
    }

    public static void reportMap(HashMap<String, String> params, Context context, int appType,
            String packageName, String key, String extra) {
        reportMap(params, context, appType, packageName, key, extra, true);
    }

    public static void reportMap(HashMap<String, String> params, Context context, int appType,
            String packageName, String key, boolean immediate) {
        // This overload passes a null extra to the builder.
        ReportParamsBuilder.report(params, context, appType, packageName, key, null, immediate);
    }

    public static void reportMap(HashMap<String, String> params, Context context, int appType,
            String packageName, String key, String extra, boolean immediate) {
        ReportParamsBuilder.report(params, context, appType, packageName, key, extra, immediate);
    }

    public static void reportPay(final Context context, VivoPayInfo payInfo) {
        final HashMap<String, String> parameters = new HashMap<String, String>();
        ReportParamsBuilder.fillDeviceIds(parameters, context);
        String productName = Device.getProductName();
        parameters.put(StringCipherKt.decryptToString(new byte[] {}, 225), productName);
        parameters.put(StringDecoder.decode(new byte[] {}, 95),
                StringCipherKt.decryptToString(new byte[] {}, 1));
        String appId = payInfo.getAppId();
        parameters.put(StringDecoder.decode(new byte[] {}, 50), appId);
        // The transaction and order numbers are added only when non-empty, so absent ones do not
        // appear as keys at all.
        if (!TextUtils.isEmpty(payInfo.getTransNo())) {
            parameters.put(StringDecoder.decode(new byte[] {}, 69), payInfo.getTransNo());
        }
        if (!TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            parameters.put(StringCipherKt.decryptToString(new byte[] {}, 25), payInfo.getCpOrderNo());
        }
        String channelInfo = ChannelInfoManager.getInstance().getChannelInfo();
        parameters.put(StringCipherKt.decryptToString(new byte[] {}, 114), channelInfo);
        parameters.put(StringDecoder.decode(new byte[] {}, 223), StringDecoder.decode(new byte[] {}, 187));
        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // Success needs a non-null result with code 200, and then the channel info is sent
                // as the message; any other code reports failure with the server message, or an
                // empty string when there is no result.
                if (dataResult != null && dataResult.getCode() == 200) {
                    reportResult(context, true, ChannelInfoManager.getInstance().getChannelInfo());
                } else {
                    reportResult(context, false,
                            dataResult == null ? "" : (String) dataResult.getMessage());
                }

            }

            @Override
            public void onDataLoadFailed(LoadError loadError) {
                reportResult(context, false, loadError.getErrorMessage());
            }
        };
        DataParser parser = new DataParser() {

            @Override
            public DataResult parseData(JSONObject obj) throws JSONException {
                // A null JSON object yields a null result, which the listener reports as failure;
                // absent fields leave the DataResult defaults unchanged.
                if (obj != null) {
                    DataResult dataResult = new DataResult();

                    if (obj.has(StringCipherKt.decryptToString(new byte[] {}, 140))) {
                        dataResult.setMessage(obj.getString(StringDecoder.decode(new byte[] {}, 59)));
                    }
                    if (obj.has(StringDecoder.decode(new byte[] {}, 11))) {
                        dataResult.setCode(obj.getInt(StringCipherKt.decryptToString(new byte[] {}, 207)));
                    }

                    return dataResult;
                }
                return null;
            }
        };
        DataLoader.load(ApiUrls.statUrl, parameters, listener, parser);
    }
}
