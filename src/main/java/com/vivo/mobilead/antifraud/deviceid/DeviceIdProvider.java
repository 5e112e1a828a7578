/*
 * Supplies the device identifier used for anti-fraud reporting, and fetches and stores an
 * identifier issued by the server. getDeviceIdentifier returns a prefixed value from the first
 * source that has one: the in-memory server ID, a stored hash ID, a cached ID, a freshly built ID,
 * or else an encoded error report. startPolling submits pollTask, which reposts itself while
 * retries remain and then sends the device info using reportTask's sources, with serverIdRequest
 * as the response handler. That handler passes good replies to parseResponse and, on a handled
 * failure, caches the request body and gives the callback a negative code. Most methods use
 * VivoAntiFraud.option without a null check, so it must be set before they run; only
 * getDeviceIdentifier copes with null.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.cellinfo.CellInfoHelper;
import com.vivo.mobilead.antifraud.codec.CryptoUtil;
import com.vivo.mobilead.antifraud.codec.StringCodec;
import com.vivo.mobilead.antifraud.core.AdsConfig;
import com.vivo.mobilead.antifraud.core.AdsConfigHolder;
import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.report.ErrorReporter;
import com.vivo.mobilead.antifraud.core.cache.RequestCache;
import com.vivo.mobilead.antifraud.core.configstore.Limits;
import com.vivo.mobilead.antifraud.net.RequestBuilder;
import com.vivo.mobilead.antifraud.net.ResponseHandlers;
import com.vivo.mobilead.antifraud.threading.ScheduledTask;
import com.vivo.mobilead.antifraud.threading.ThreadManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

// 反欺诈设备标识符提供
public class DeviceIdProvider implements DeviceInfoSource, AppIdSource {
    /**
     * Codes passed to the server ID callback's onError: ERROR_NONE for error codes 0 and 1,
     * ERROR_SERVER for 2 and 3, ERROR_OTHER for any other code or a rejected state.
     */
    private static final int ERROR_NONE = -1;
    private static final int ERROR_SERVER = -2;
    private static final int ERROR_OTHER = -3;
    private static int ERROR_FALLBACK = -4;
    private static final String DEFAULT_TAG2 = null;

    private ScheduledTask pollTask = new ScheduledTask(true, 1) {
        @Override
        public void run() {
            // 检查是否需要重试
            try {
                AdsConfig config = AdsConfigHolder.getInstance().getAdsConfig();
                int retryLimit = config != null ? config.getRetryLimit() : 0;

                // The && short-circuits, so requestCount is only incremented when a limit is set
                // and CellInfoHelper is not restricted. With retryLimit 3, passes 1 to 3 repost
                // after 1000 ms; on pass 4 the count is 4 > 3, so the code falls through, resets
                // the counter and sends the report.
                if (retryLimit > 0 && !CellInfoHelper.isRestricted()
                        && requestCount.incrementAndGet() <= retryLimit) {
                    // 延迟1秒后继续重试
                    ThreadManager.getInstance().postDelayed(this, 1, 1000, false);
                    return;
                }

                // 重置请求计数
                requestCount.set(0);

                // 启动上报任务
                ReportTask task = reportTask;
                // Reads the shared reportTask; the body below repeats ReportTask.scheduleRun,
                // using the async flag and priority that the ReportTask constructor forces to true
                // and 1.
                final boolean isAsync = task.async;

                // 检查上报是否启用
                if (VivoAntiFraud.option.isReportEnabled()) {
                    new ScheduledTask(isAsync, task.priority, false, 0, false) {
                        @Override
                        public void run() {
                            try {
                                // 获取设备信息
                                if (task.deviceInfoSource != null) {
                                    task.cachedResult = task.deviceInfoSource.getDeviceInfo();
                                }
                                // 获取应用ID
                                if (task.appIdSource != null) {
                                    task.appId = task.appIdSource.getAppId();
                                }

                                // 构建请求
                                RequestBuilder builder = RequestBuilder.create(
                                        task.appId,
                                        VivoAntiFraud.option.getRequestParam(),
                                        VivoAntiFraud.option.getRequestExtra()
                                );
                                // If no device info source is set, cachedResult stays null,
                                // contains throws, and the catch below drops the report without
                                // any signal. hasData is true when the device info contains a
                                // fixed marker, and it is passed as submit's second argument.
                                boolean hasData = task.cachedResult.contains(
                                        StringCipherKt.decryptToString(new byte[]{}, 30)
                                );

                                // 发送上报
                                new ResponseHandlers().send(builder).submit(
                                        task.cachedResult.getBytes(
                                                StringCipherKt.decryptToString(new byte[]{}, 96)
                                        ),
                                        hasData,
                                        null,
                                        task.request
                                );
                            } catch (Exception ignored) {
                            }
                        }
                    }.submit();
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }
    };

    /**
     * Retry counter shared by all passes of pollTask; it goes back to 0 as soon as the retry loop
     * ends.
     */
    private AtomicInteger requestCount = new AtomicInteger(0);

    private ResponseHandlers.ResponseHandler<Object> serverIdRequest =
            new ResponseHandlers.ResponseHandler<Object>(true, 2) {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Any result code other than 1100 counts as failure and goes through
                        // onFailure with that code; JSON errors fall into the empty catch, so no
                        // callback fires for them.
                        int resultCode = json.getInt(StringCipherKt.decryptToString(new byte[]{}, 169));

                        if (resultCode != 1100) {
                            onFailure("", resultCode);
                            return;
                        }

                        // state belongs to the handler base class; a rejected state ends with
                        // ERROR_OTHER before the body is parsed.
                        if (state.rejected) {
                            VivoAntiFraud.getServerIdCallback().onError(ERROR_OTHER);
                            return;
                        }

                        // 解析响应
                        if (!DeviceIdProvider.this.parseResponse(json)) {
                            // A parse failure is reported with the success code 1100, which the
                            // mapping in onFailure turns into ERROR_OTHER.
                            onFailure("", resultCode);
                        }
                    } catch (Exception e) {
                        // 解析失败
                    }
                }

                @Override
                public boolean onFailure(String response, int errorCode) {
                    // 错误码1902时，若仍可重试则重新生成请求体
                    if (errorCode == 1902) {
                        // A new body is built only if another attempt remains: with maxRetries 3,
                        // retryCount 1 gives 2 < 3 and the body is rebuilt, but retryCount 2 gives
                        // 3 < 3 and the old body is kept. The body is replaced before
                        // super.onFailure runs, so state already holds it then.
                        if (state.retryCount + 1 < state.maxRetries) {
                            boolean testMode = VivoAntiFraud.option.isTestMode();
                            // Only the test-mode bit is set here; getDeviceInfo can also add bit 2
                            // for an active ad config.
                            int flags = testMode ? 1 : 0;
                            String newId = DeviceIdCache.getInstance().buildDeviceId(flags);
                            state.body = newId.getBytes();
                        }
                    }

                    // The body is cached and the callback told only when the base class returns
                    // true.
                    boolean handled = super.onFailure(response, errorCode);

                    if (handled) {
                        // 缓存请求
                        RequestCache.getInstance().cache(new String(state.body), state.tag);

                        // 计算最终错误码
                        int finalErrorCode;
                        // Example: error code 3 maps to ERROR_SERVER (-2), and error code 1902
                        // maps to ERROR_OTHER (-3).
                        if (errorCode == 0 || errorCode == 1) {
                            finalErrorCode = ERROR_NONE;
                        } else if (errorCode == 2 || errorCode == 3) {
                            finalErrorCode = ERROR_SERVER;
                        } else {
                            finalErrorCode = ERROR_OTHER;
                        }

                        if (VivoAntiFraud.getServerIdCallback() != null) {
                            VivoAntiFraud.getServerIdCallback().onError(finalErrorCode);
                        }
                    }

                    return handled;
                }
            };

    /**
     * Passes this instance as both the device info source and the app ID source; the constructor
     * ignores the given async and priority values.
     */
    private ReportTask reportTask = new ReportTask(this, this, true, 1, serverIdRequest, "");

    private DeviceIdProvider() {
    }

    /**
     * Holder's static field is created when Holder is first used, and the JVM's class
     * initialization makes that happen once even with concurrent callers.
     */
    public static DeviceIdProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * Returns null for an empty customPath, and an empty projectId is swapped for a default. A
     * customPath with a given prefix is returned unchanged; otherwise the result is path +
     * projectId + customPath. path is empty when projectId starts with a marker; otherwise it is
     * one of two fixed strings, chosen by alternate, and a projectId equal to customPath is first
     * swapped for another fixed value.
     */
    public static String buildEndpoint(String projectId, String customPath, boolean alternate) {
        if (TextUtils.isEmpty(customPath)) {
            return null;
        }

        if (TextUtils.isEmpty(projectId)) {
            projectId = StringDecoder.decode(new byte[]{}, 240);
        }

        if (customPath.startsWith(StringDecoder.decode(new byte[]{}, 135))) {
            return customPath;
        }

        String path;
        if (projectId.startsWith(StringCipherKt.decryptToString(new byte[]{}, 221))) {
            path = "";
        } else {
            if (projectId.equals(customPath)) {
                projectId = StringCipherKt.decryptToString(new byte[]{}, 117);
            }
            if (alternate) {
                path = StringCipherKt.decryptToString(new byte[]{}, 196);
            } else {
                path = StringCipherKt.decryptToString(new byte[]{}, 239);
            }
        }

        return new StringBuilder()
                .append(path)
                .append(projectId)
                .append(customPath)
                .toString();
    }

    // 更新配置
    private static void applyConfig(JSONObject config) {
        // optInt returns -1 when a key is missing, so limits change only when both values are
        // present and not negative; note that setLimits takes the limit first and the interval
        // second.
        int interval = config.optInt(StringDecoder.decode(new byte[]{}, 250), -1);
        int limit = config.optInt(StringDecoder.decode(new byte[]{}, 253), -1);

        if (interval >= 0 && limit >= 0) {
            Limits.getInstance().setLimits(limit, interval);
        }
    }

    // 请求设备ID
    public final void requestDeviceId(
            VivoAntiFraud.IDeviceIdCallback callback,
            final boolean skipCheck) {
        // Each call starts a new raw thread, so the request never blocks the caller and nothing
        // limits how many run at once.
        new Thread(new DeviceIdRequest(this, skipCheck, callback)).start();
    }

    // 解析服务器返回的设备ID
    public final boolean parseResponse(JSONObject data) {
        // Works in two phases: any exception or an empty ID in the extract phase returns false,
        // while exceptions in the save and notify phase are swallowed and true is still returned.
        String deviceId;

        try {
            JSONObject content = data.getJSONObject(
                    StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 41))
            );
            deviceId = content.optString(
                    StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 47))
            );

            // 更新配置
            int interval = content.optInt(StringCipherKt.decryptToString(new byte[]{}, 52), -1);
            int limit = content.optInt(StringCipherKt.decryptToString(new byte[]{}, 35), -1);
            if (interval >= 0 && limit >= 0) {
                // The limits are applied before the empty-ID check, so a reply with no ID can
                // still change them.
                Limits.getInstance().setLimits(limit, interval);
            }

            if (TextUtils.isEmpty(deviceId)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        try {
            // 保存设备ID
            DeviceIdProvider2.getInstance().saveId(deviceId);

            // 通知回调
            if (VivoAntiFraud.getServerIdCallback() != null) {
                // AppContextHolder.serverId is set only when a callback is registered, so without
                // one getDeviceIdentifier does not take its first branch from this result.
                AppContextHolder.serverId = deviceId;
                VivoAntiFraud.getServerIdCallback().onSuccess(
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 30))
                                .append(deviceId)
                                .toString()
                );
            }

            // Runs after the save whether or not a callback exists.
            ThreadManager.quitAll();
        } catch (Exception ignored) {
        }

        return true;
    }

    /**
     * Synchronized so concurrent callers don't race on AppContextHolder.serverId. Each source gets
     * its own fixed prefix, so the caller can tell which path produced the value; the method never
     * returns null.
     */
    public final synchronized String getDeviceIdentifier() {
        // 检查内存缓存的serverId
        if (!TextUtils.isEmpty(AppContextHolder.serverId)) {
            return StringCipherKt.decryptToString(new byte[]{}, 50) + AppContextHolder.serverId;
        }

        // 从提供者获取哈希ID
        String hashId = DeviceIdProvider2.getInstance().getHashId();
        if (!TextUtils.isEmpty(hashId)) {
            // Promoting the hash ID means later calls take the first branch, which adds a
            // different prefix, so the first call and later calls return different strings for the
            // same ID.
            AppContextHolder.serverId = hashId;
            return StringDecoder.decode(new byte[]{}, 25) + AppContextHolder.serverId;
        }

        // 从缓存获取设备ID
        String cachedId = DeviceIdCache.getInstance().getCachedId();
        // The cached ID is not promoted, so each call reads the cache again.
        if (!TextUtils.isEmpty(cachedId)) {
            return StringCipherKt.decryptToString(new byte[]{}, 204) + cachedId;
        }

        // 构建新的设备ID
        VivoAntiFraud.VivoOption option = VivoAntiFraud.option;
        // With no option set, an encoded error report is returned instead of an ID. If encoding
        // fails, the message, a separator and the exception are Base64-encoded with flag 0
        // (DEFAULT), which inserts line breaks.
        if (option == null) {
            String error = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 90));
            try {
                return StringCipherKt.decryptToString(new byte[]{}, 171) +
                        CryptoUtil.encode(
                                ErrorReporter.getInstance()
                                        .toReportJson(new IllegalAccessException(error))
                                        .getBytes()
                        );
            } catch (Exception ex) {
                return StringDecoder.decode(new byte[]{}, 35) +
                        Base64.encodeToString(
                                (error + StringDecoder.decode(new byte[]{}, 94) + ex).getBytes(),
                                0
                        );
            }
        }

        // 构建设备ID
        boolean testMode = option.isTestMode();
        // Only the test-mode bit is passed, unlike getDeviceInfo, which can also set the ad-active
        // bit.
        String builtId = DeviceIdCache.getInstance().buildDeviceId(testMode ? 1 : 0);

        if (!TextUtils.isEmpty(builtId)) {
            // On an encoding failure, the exception itself is reported and encoded; if that fails
            // too, the Base64 text of the exception is returned.
            try {
                return StringCipherKt.decryptToString(new byte[]{}, 152) +
                        CryptoUtil.encode(builtId.getBytes());
            } catch (Exception ex) {
                try {
                    return StringDecoder.decode(new byte[]{}, 161) +
                            CryptoUtil.encode(
                                    ErrorReporter.getInstance()
                                            .toReportJson(ex)
                                            .getBytes()
                            );
                } catch (Exception e2) {
                    return StringCipherKt.decryptToString(new byte[]{}, 112) +
                            Base64.encodeToString(e2.toString().getBytes(), 0);
                }
            }
        }

        // Reached when the built ID is empty; only IOException is caught here, whereas the earlier
        // branches catch Exception.
        try {
            return StringDecoder.decode(new byte[]{}, 218) +
                    CryptoUtil.encode(
                            ErrorReporter.getInstance()
                                    .toReportJson(new IllegalStateException())
                                    .getBytes()
                    );
        } catch (IOException e) {
            return StringCipherKt.decryptToString(new byte[]{}, 151) +
                    Base64.encodeToString(e.toString().getBytes(), 0);
        }
    }

    @Override
    public String getDeviceInfo() {
        // 检查广告配置是否激活
        AdsConfig config = AdsConfigHolder.getInstance().getAdsConfig();
        // A missing config counts as active. Example: active and test mode give flags 3; inactive
        // and not test mode give 0.
        boolean isActive = config == null || config.isActive();

        // 构建参数
        int flags = 0;
        if (isActive) {
            flags |= 2; // 广告激活标志
        }
        flags |= VivoAntiFraud.option.isTestMode() ? 1 : 0; // 测试模式标志

        return DeviceIdCache.getInstance().buildDeviceId(flags);
    }

    /**
     * Each call submits the same pollTask object again; requestCount is shared across these runs.
     */
    public final void startPolling() {
        pollTask.submit();
    }

    public static final class Holder {
        private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

        private Holder() {
        }

        public static DeviceIdProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public String getAppId() {
        return VivoAntiFraud.option.getAppId();
    }

    /**
     * Holds the data sources and the response handler for one report; cachedResult and appId are
     * overwritten on every run and are not cleared afterwards.
     */
    public static class ReportTask {
        private String cachedResult = null;
        private String appId = null;
        private AppIdSource appIdSource = null;
        public ResponseHandlers.ResponseHandler<?> request = null;
        private DeviceInfoSource deviceInfoSource;
        public boolean async;
        public int priority;
        private String tag;

        private static String PACKAGE_NAME = "com.vivo.mobilead.antifraud";
        private static boolean SDK_ENABLED;
        private static String BUILD_TYPE = "release";
        private static String DEFAULT_SERVER_ID = "";
        private static int DEFAULT_VERSION = -1;
        private static String DEFAULT_TOKEN = "";
        private static boolean DEBUG_ENABLED;

        public ReportTask() {
        }

        public ReportTask(
                DeviceInfoSource deviceInfoSource,
                AppIdSource appIdSource,
                boolean async,
                int priority,
                ResponseHandlers.ResponseHandler<?> request,
                String tag) {
            this.deviceInfoSource = deviceInfoSource;
            this.appIdSource = appIdSource;
            // The async and priority arguments are ignored, so every instance built here runs
            // async with priority 1.
            this.async = true;
            this.priority = 1;
            this.request = request;
            this.tag = tag;
        }

        /**
         * The no-argument constructor leaves async false and priority 0, so start on such an
         * instance schedules a task that is not async.
         */
        public final void start() {
            this.scheduleRun(this.async);
        }

        /**
         * Does nothing when reporting is disabled; otherwise it submits a task that reads fresh
         * device info and the app ID, then sends the info bytes with the stored handler.
         */
        private void scheduleRun(boolean isAsync) {
            // 检查上报是否启用
            if (VivoAntiFraud.option.isReportEnabled()) {
                final ReportTask task = this;
                new ScheduledTask(isAsync, this.priority, false, 0, false) {
                    @Override
                    public void run() {
                        try {
                            // 获取设备信息
                            if (task.deviceInfoSource != null) {
                                task.cachedResult = task.deviceInfoSource.getDeviceInfo();
                            }
                            // 获取应用ID
                            if (task.appIdSource != null) {
                                task.appId = task.appIdSource.getAppId();
                            }

                            // 构建请求
                            RequestBuilder builder = RequestBuilder.create(
                                    task.appId,
                                    VivoAntiFraud.option.getRequestParam(),
                                    VivoAntiFraud.option.getRequestExtra()
                            );
                            boolean hasData = task.cachedResult.contains(
                                    StringCipherKt.decryptToString(new byte[]{}, 30)
                            );

                            // 发送上报
                            new ResponseHandlers().send(builder).submit(
                                    task.cachedResult.getBytes(
                                            StringCipherKt.decryptToString(new byte[]{}, 96)
                                    ),
                                    hasData,
                                    null,
                                    task.request
                            );
                        } catch (Exception ignored) {
                        }
                    }
                }.submit();
            }
        }
    }
}

/**
 * Single-method sources that DeviceIdProvider implements, so ReportTask can pull fresh values at
 * send time instead of holding copies.
 */
interface DeviceInfoSource {
    String getDeviceInfo();
}

interface AppIdSource {
    String getAppId();
}
