/*
 * Implements the SDK client entry points on top of BaseSdkClient, mostly by handing work to
 * LoginManager, PayController, MissOrderManager, DataLoader and StatReporter. Call order matters:
 * initSdk stores the context, appId and start time in the main process.
 * registerOrderResultEventHandler throws until that context exists and then creates the miss-order
 * manager. queryOrderResult throws and reportOrderComplete does nothing until that manager exists.
 * Several features (recharge, secretary, vibrate, community, jump) answer at once with fixed
 * values or a toast and make no request.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.core.LoginManager;
import com.vivo.unionsdk.request.DataLoadListener;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.pay.PayController;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.StringDecoder;
import app.crypto.StringCipherKt;

import org.json.JSONObject;

public class UnionSdkImpl extends BaseSdkClient {

    /**
     * Set only by initSdk in the main process, so it stays null elsewhere and later calls that
     * read it depend on that.
     */
    private Context context;
    /**
     * Null until registerOrderResultEventHandler succeeds; queryOrderResult and
     * reportOrderComplete check it.
     */
    private MissOrderManager orderHandler;

    private String appId;

    /**
     * Epoch milliseconds taken in initSdk; exit subtracts it to get session length, and it stays 0
     * if initSdk returned early.
     */
    private long initTime;

    @Override
    public void login(Activity activity) {
        // LoginTask gets this client and the activity and runs off the UI thread.
        ThreadUtils.runOnWorkerThread(new LoginTask(this, activity));
    }

    /**
     * 客户端支付
     *
     * @param activity 调用支付的Act
     * @param info     支付信息详见VivoPayInfo类
     * @param callback 回调接口
     */
    @Override
    public void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        PayController.getInstance().pay(activity, info, callback);
    }

    @Override
    public void payNowV2(Activity activity, VivoPayInfo info, VivoPayCallback callback, int payChannel) {
        // Same as payV2 except the caller picks the payment channel, which is passed through
        // unchanged.
        PayController.getInstance().payWithChannel(activity, info, callback, payChannel);
    }

    @Override
    public void recharge(Activity activity, VivoRechargeInfo payInfo, final VivoPayCallback callback) {
        // Recharge is answered at once with result code -11 and no data, on the caller's thread.
        callback.onVivoPayResult(-11, null);
    }

    @Override
    @Deprecated
    public void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        /**
         * 暂不支持实名信息补录功能
         */
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        LoginManager.getInstance().registerCallback(activity, callback);
    }

    @Override
    public void registerOrderResultEventHandler(Context context, final MissOrderEventHandler eventHandler) {
        // Reads the stored context, not the parameter, so initSdk must have completed in the main
        // process first or this throws.
        if (this.context == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 188));
        }
        if (notMainProcess) {
            return;
        }
        // Replaces any earlier handler, so only the latest eventHandler receives order results.
        orderHandler = new MissOrderManager(this.context, eventHandler);
        // Registering an order handler also switches PayController to sandbox mode.
        PayController.getInstance().setSandbox(true);
    }

    @Override
    public void queryOrderResult(final String transNo) {
        if (orderHandler == null) {
            // Failing fast here means a query issued before registration surfaces as an exception
            // rather than being dropped.
            throw new RuntimeException(StringCipherKt.decryptToString(new byte[]{}, 220));
        }
        //主线程查询漏单
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // Runs later on the UI thread, so the statistics report below is sent before this
                // request starts.
                orderHandler.requestMissOrders(appId, transNo);
            }
        });
        StatReporter.reportParams(context, StringDecoder.decode(new byte[]{}, 227));
    }

    @Override
    public void registerSecretaryHandler(Context context, final SecretaryHandler handler) {
        if (handler == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 53));
        }
        // A non-null handler is told at once that the feature is off, with code 4.
        handler.onSecretaryEnable(false, 4);
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback callback) {
        // Always reports status 3 without checking anything.
        callback.onReceivedVibrateStatus(3);
    }

    @Override
    public void requestCommunityInfo(VivoCommunityCallback callback) {
        callback.onCommunityResult(false, "", "");
    }

    /**
     * Holds the two integers read from the real-name response; the private constructor means only
     * code inside UnionSdkImpl, such as the parser below, creates it.
     */
    public static class RealNameInfoResult extends DataResult {
        public int status;
        public int resultCode;

        private RealNameInfoResult() {
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }


        /**
         * Needs both conditions: resultCode 200 with status 0 succeeds, while resultCode 200 with
         * status -1, or resultCode 500 with any status, fails.
         */
        public boolean isSuccess() {
            return (this.resultCode == 200 && this.status != -1);
        }
    }

    @Override
    public void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        // Request parameters: the cached item's key and fallback label plus the account general
        // parameters appended from the activity.
        final Map<String, String> params = new HashMap<String, String>();
        CacheItem item = CookieHelper.parseOrder(ApiUrls.accountKey);
        String url = item.getKey();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 219), url);
        String method = item.resolveFallbackLabel();
        params.put(StringCipherKt.decryptToString(new byte[]{}, 145), method);
        UrlHelpers.appendAccountGeneralParams(activity, params);

        DataLoadListener listener = new DataLoadListener() {

            @Override
            public void onDataLoadSucceeded(DataResult data) {
                // The cast relies on DataLoader handing back the object built by the parser below.
                RealNameInfoResult realNameInfoResult = (RealNameInfoResult) data;
                int status = realNameInfoResult.getStatus();
                if (realNameInfoResult.isSuccess()) {
                    // The first argument is always true; the real-name status is passed as the
                    // second.
                    callback.onGetRealNameInfoSucc(true, status);
                } else {
                    callback.onGetRealNameInfoFailed();
                }
            }

            @Override
            public void onDataLoadFailed(LoadError error) {
                callback.onGetRealNameInfoFailed();
            }
        };
        DataParser parser = new DataParser() {
            @Override
            public boolean ignorResultCodeCheck() {
                // Skips the loader's own result-code check so isSuccess can judge the code and
                // status together.
                return true;
            }

            @Override
            public DataResult parseData(JSONObject json) {
                RealNameInfoResult result = new RealNameInfoResult();
                int resultCode = JsonParser.getInt(json, StringCipherKt.decryptToString(new byte[]{}, 44));
                result.setResultCode(resultCode);
                int status = JsonParser.getInt(json, StringDecoder.decode(new byte[]{}, 4));
                result.setStatus(status);
                return result;
            }
        };
        DataLoader.load(StringDecoder.decode(new byte[]{}, 203), params, listener, parser);
    }

    @Override
    public void jumpTo(VivoConstants.JumpType type) {
        // Shows the same short toast for every jump type and navigates nowhere.
        Toast.makeText(context,
                StringCipherKt.decryptToString(new byte[]{}, 208),
                Toast.LENGTH_SHORT).show();
    }

    // *****************************sdk接口定义**********************************************************

    @Override
    public void initSdk(Context context, String appId, Map<String, String> cpExtraData,
                        SdkInitCallback sdkListener, InitCallback initCallback) {
        // The base class runs first; notMainProcess and configInfo, used just below, are read
        // after it returns.
        super.initSdk(context, appId, cpExtraData, sdkListener, initCallback);

        // In a secondary process only a debug log is written, leaving context, appId and initTime
        // unset.
        if (notMainProcess) {
            LOG.d(StringDecoder.decode(new byte[]{}, 163),
                    StringDecoder.decode(new byte[]{}, 69));
            return;
        }
        LoginManager.getInstance().init(context, configInfo);
        this.context = context;
        this.appId = appId;
        // PageCache is initialized with the stored context only after LoginManager.init has run.
        PageCache.getInstance().init(this.context);

        initTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<String, String>();
        // The init timestamp goes into the report as a decimal string, for example 5000 ms becomes
        // "5000".
        String time = String.valueOf(initTime);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 41), time);
        params.put(StringDecoder.decode(new byte[]{}, 233), StringCipherKt.decryptToString(new byte[]{}, 51));
        params.put(StringCipherKt.decryptToString(new byte[]{}, 18), StringCipherKt.decryptToString(new byte[]{}, 156));
        StatReporter.reportMap(params, this.context, 1, this.context.getPackageName(), null);
    }

    @Override
    public void exit(Activity activity, final VivoExitCallback callback) {
        // A null activity or callback means no dialog is shown and neither exit callback fires.
        if (activity == null || callback == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(
                StringDecoder.decode(new byte[]{}, 84));
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, 240),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        callback.onExitCancel();
                    }
                });
        AlertDialog dialog = builder.setPositiveButton(StringDecoder.decode(new byte[]{}, 241),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is notified before PayController is released and the
                        // session is reported.
                        dialog.cancel();
                        callback.onExitConfirm();

                        PayController.getInstance().release();

                        // Elapsed session time: with initTime 5000 and a click at 65000 this is
                        // 60000; if initSdk never set initTime, this equals the current epoch
                        // time.
                        long during = System.currentTimeMillis() - initTime;

                        HashMap<String, String> params = new HashMap<String, String>();
                        // Read from the clock a second time, so it can be a few milliseconds later
                        // than the end point used for during.
                        String start_s = String.valueOf(System.currentTimeMillis());
                        params.put(StringCipherKt.decryptToString(new byte[]{}, 195), start_s);
                        params.put(StringCipherKt.decryptToString(new byte[]{}, 11), StringCipherKt.decryptToString(new byte[]{}, 67));
                        String during_s = String.valueOf(during);
                        params.put(StringDecoder.decode(new byte[]{}, 201), during_s);
                        StatReporter.reportMap(params, context, 1, context.getPackageName(), null);
                    }
                }).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public CacheItem getUserInfo(String userId) {
        // The userId argument is ignored; the current login info from LoginManager is returned.
        return LoginManager.getInstance().getLoginInfo();
    }

    @Override
    public void reportOrderComplete(final List<String> transNos, boolean isSuccess) {
        // Without a registered handler nothing is uploaded or reported, and no exception is
        // thrown.
        if (orderHandler == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // The list reference is captured and read later on the UI thread.
                orderHandler.uploadMissOrders(transNos, appId);
            }
        });

        StringBuilder sb = new StringBuilder();
        // Joins the transaction numbers with a separator between them, for example ["a","b"]
        // becomes "a", separator, "b"; an empty list gives an empty string.
        for (int i = 0; i < transNos.size(); i++) {
            sb.append(transNos.get(i));
            if (i < (transNos.size() - 1)) {
                sb.append(StringDecoder.decode(new byte[]{}, 253));
            }
        }
        // Computed on the calling thread, even for an empty list.
        boolean hasDeplicate = orderHandler.hasOverlap(transNos);
        // An empty list produces no report; otherwise the event value depends on the overlap
        // result and carries the joined numbers.
        if (!TextUtils.isEmpty(sb.toString())) {
            StatReporter.reportParams(context, StringDecoder.decode(new byte[]{}, 163),
                    hasDeplicate ? StringDecoder.decode(new byte[]{}, 122)
                            : StringDecoder.decode(new byte[]{}, 168),
                    sb.toString());
        }
    }
}
