/*
 * Builds and sends report parameters for this SDK. A process-wide singleton holds the application
 * context, a background HandlerThread and a cached install UUID. report fills the caller's map
 * through fillParams and then hands it to DataLoader.load, using a callback chosen by type.
 * fillParams adds device model, UUID, timestamps, versions, package and channel fields. It then
 * calls fillDeviceIds, which may add VAID, OAID and IMEI values depending on report type, Android
 * version and a stored preference.
 */
package com.vivo.unionsdk.report;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.cache.CacheStore;
import com.vivo.unionsdk.cache.DeviceIdInfo;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.core.SessionConfig;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClient;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ReportParamsBuilder {

    private static ReportParamsBuilder instance;
    /**
     * fillDeviceIds compares the report-type value in the parameters against this list; a match
     * means no device identifiers are added.
     */
    private static final List<String> blockedValues = new ArrayList<String>() {{
        add(StringCipherKt.decryptToString(new byte[]{}, 237));
        add(StringDecoder.decode(new byte[]{}, 38));
        add(StringCipherKt.decryptToString(new byte[]{}, 244));
        add(StringCipherKt.decryptToString(new byte[]{}, 144));
        add(StringCipherKt.decryptToString(new byte[]{}, 251));
        add(StringDecoder.decode(new byte[]{}, 19));
        add(StringCipherKt.decryptToString(new byte[]{}, 107));
        add(StringCipherKt.decryptToString(new byte[]{}, 74));
        add(StringCipherKt.decryptToString(new byte[]{}, 138));
        add(StringCipherKt.decryptToString(new byte[]{}, 161));
        add(StringCipherKt.decryptToString(new byte[]{}, 202));
        add(StringCipherKt.decryptToString(new byte[]{}, 40));
    }};
    private String uuid;
    private Context context;
    private Handler handler;


    /**
     * The started thread keeps running for the life of the singleton, and work posted through
     * getHandler runs on it.
     */
    private ReportParamsBuilder(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread(StringCipherKt.decryptToString(new byte[]{}, 2));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Synchronized so that only one instance is created; it stores the application context, so the
     * singleton never keeps the caller's Activity.
     */
    public static synchronized ReportParamsBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new ReportParamsBuilder(context.getApplicationContext());
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }


    public static void report(final HashMap<String, String> params, final Context context, final int type,
                              String packageName, String innerPkgName, String targetPkgName, final boolean needChannel) {

        // Positional arguments mean innerPkgName becomes fillParams' targetPkgName and
        // targetPkgName becomes its channel.
        fillParams(params, context, type, packageName, innerPkgName, targetPkgName, needChannel);

        // A type of 0 selects one callback and any other value selects the second.
        String callBack = type == 0 ?
                StringCipherKt.decryptToString(new byte[]{}, 205) :
                StringDecoder.decode(new byte[]{}, 170);
        DataLoader.load(callBack, params, null, null);

    }


    /**
     * Resolved in three steps: the in-memory field, then the value persisted in PackageStore, and
     * finally a new random UUID that is written back so later calls and restarts reuse it.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = PackageStore.getInstance(context).getUuid();
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                PackageStore.getInstance(context).setUuid(uuid);
            }
        }
        return uuid;
    }


    private static void fillParams(HashMap<String, String> map, Context context, int type, String packageName, String targetPkgName, String channel, boolean needChannel) {
        // A null map is replaced by a fresh one that exists only inside this call.
        HashMap<String, String> params = (map != null) ? map : new HashMap<>();

        // With no target package, the PageCache entry for packageName supplies both target and
        // channel. Without an entry, the current package becomes the target and channel keeps the
        // passed value.
        if (TextUtils.isEmpty(targetPkgName)) {
            CacheItem cacheItem = PageCache.getInstance().findEntry(packageName);
            if (cacheItem == null) {
                targetPkgName = PageCache.getInstance().getCurrentPackage();
            } else {
                String cachedPkgName = cacheItem.packageName;
                channel = cacheItem.sourceType;
                targetPkgName = cachedPkgName;
            }
        }

        String model = Device.getProductName();
        params.put(StringDecoder.decode(new byte[]{}, 105), model);

        String uuid = ReportParamsBuilder.getInstance(context).getUuid();
        params.put(StringDecoder.decode(new byte[]{}, 139), uuid);

        String timeMs = String.valueOf(System.currentTimeMillis());
        params.put(StringDecoder.decode(new byte[]{}, 189), timeMs);

        String dateKey = StringDecoder.decode(new byte[]{}, 131);
        // A failure while formatting the date is only logged, so the remaining fields are still
        // filled.
        try {
            Date date = new Date(System.currentTimeMillis());
            params.put(dateKey, String.valueOf(date));
        } catch (Throwable e) {
            String msg = e.toString();
            LOG.i(StringDecoder.decode(new byte[]{}, 129), msg);
        }

        String version = Helpers.formatPackageVersion(context);
        params.put(StringDecoder.decode(new byte[]{}, 180), version);

        String valueOf = String.valueOf(type);
        params.put(StringDecoder.decode(new byte[]{}, 67), valueOf);

        params.put(StringCipherKt.decryptToString(new byte[]{}, 2), packageName);
        params.put(StringDecoder.decode(new byte[]{}, 53), StringCipherKt.decryptToString(new byte[]{}, 185));
        params.put(StringCipherKt.decryptToString(new byte[]{}, 78), targetPkgName);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 5), channel);

        // The version code of the decoded package is added only while the session config is
        // enabled.
        if (SessionConfig.getInstance().isEnabled()) {
            String versionCode = "" + Helpers.getAppVersionCode(context, StringDecoder.decode(new byte[]{}, 42));
            params.put(StringCipherKt.decryptToString(new byte[]{}, 85), versionCode);
        }
        params.put(StringCipherKt.decryptToString(new byte[]{}, 237), String.valueOf(Build.VERSION.SDK_INT));
        params.put(StringDecoder.decode(new byte[]{}, 71), StringCipherKt.decryptToString(new byte[]{}, 205) + DynamicClient.getInstance().getVersion());

        // The channel info entry is added only when the caller asks for it.
        if (needChannel) {
            String channelStr = ChannelInfoManager.getInstance().getChannelInfo();
            params.put(StringDecoder.decode(new byte[]{}, 69), channelStr);
        }

        fillDeviceIds(params, context);
    }

    /**
     * 包含了phoneimei
     * oaid vaid
     */
    public static void fillDeviceIds(HashMap<String, String> params, Context context) {
        // The report type is read from the map's own entries, so it must be set before this call
        // to have an effect.
        String reportType = params.get(StringCipherKt.decryptToString(new byte[]{}, 129));
        if (!TextUtils.isEmpty(reportType) && blockedValues.contains(reportType)) {
            LOG.i(StringDecoder.decode(new byte[]{}, 83), StringCipherKt.decryptToString(new byte[]{}, 102));
            return;
        }

        String uid = params.get(StringDecoder.decode(new byte[]{}, 101));
        // For the two report types named here, an empty uid ends the method before any identifier
        // is added.
        if (TextUtils.equals(reportType, StringCipherKt.decryptToString(new byte[]{}, 49)) || TextUtils.equals(reportType, StringCipherKt.decryptToString(new byte[]{}, 139))) {
            if (TextUtils.isEmpty(uid)) {
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 87));
                return;
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // android 9
        if (sdkInt >= 28) {
            // From Android 9 (SDK 28) onward, VAID and OAID are added. A null IdInfo still adds
            // two entries with empty values.
            IdInfo idInfo = Device.getDeviceAvalidIds(context);
            if (idInfo != null) {
                String vaid = idInfo.getVaid();
                params.put(StringDecoder.decode(new byte[]{}, 89), vaid);

                // 优先从DeviceIdInfo中获取；其次从本地缓存中获取
                String oaid = "";
                if (idInfo instanceof DeviceIdInfo) {
                    oaid = ((DeviceIdInfo) idInfo).getOaid();
                }
                // Example: a DeviceIdInfo with an empty OAID falls back to the cached value, and
                // with no cached value the entry is "".
                if (TextUtils.isEmpty(oaid)) {
                    String lastOAID = new CacheStore(context).getValue(StringCipherKt.decryptToString(new byte[]{}, 20), "");
                    oaid = lastOAID;
                }
                params.put(StringCipherKt.decryptToString(new byte[]{}, 253), oaid);
            } else {
                params.put(StringCipherKt.decryptToString(new byte[]{}, 103), "");
                params.put(StringDecoder.decode(new byte[]{}, 92), "");
            }
        }

        // The IMEI flag defaults to false, and a null context also leaves it false.
        boolean uploadImeiSwitch = false;
        if (context != null) {
            uploadImeiSwitch = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(StringDecoder.decode(new byte[]{}, 57), false);
        }

        if (uploadImeiSwitch) {
            // The IMEI is only read below Android 10 (SDK 29), even when the flag is on.
            if (sdkInt < 29) {
                String imei = Device.getImei(context);
                params.put(StringCipherKt.decryptToString(new byte[]{}, 174), imei);
            }
        }
    }

}
