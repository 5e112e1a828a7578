/*
 * Client that replaces the base no-ops and forwards nearly every call to the UnionSdkManager
 * singleton, which does the actual work. initSdk first runs the base startup, then calls
 * UnionSdkManager.init2 with the filled configInfo, but only in the configured process.
 * registerOrderResultEventHandler checks the same notMainProcess flag; the other forwards do not.
 * getUserInfo reads PageCache instead of the manager.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.utils.LOG;

import java.util.List;
import java.util.Map;

import app.crypto.StringDecoder;

public class GameSdkClient extends BaseSdkClient {
    @Override
    @Deprecated
    public void fillRealNameInfo(Activity context, FillRealNameCallback callback) {
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo payParams, VivoPayCallback cb) {
        // Plain payment goes to payWithActivity; payV2 maps to payWithHoldPay and payWithhold to
        // payWithAgreement.
        UnionSdkManager.getInstance().payWithActivity(activity, payParams, cb);
    }

    @Override
    public void exit(Activity context, VivoExitCallback callback) {
        UnionSdkManager.getInstance().exitWithCallback(context, callback);
    }

    @Override
    public void payNowV2(Activity activity, VivoPayInfo payParams, VivoPayCallback cb, int payMode) {
        // payMode is passed to the manager unchanged.
        UnionSdkManager.getInstance().payWithActivityMode(activity, payParams, cb, payMode);
    }

    @Override
    public void reportOrderComplete(List<String> orderIds, boolean isFinish) {
        // Only the order id list is passed on to the manager.
        UnionSdkManager.getInstance().reportOrderNos(orderIds);
    }

    @Override
    public void showCoolLight(int flashCount) {
        // The int reaches the manager as a flash count.
        UnionSdkManager.getInstance().showCoolLight(flashCount);
    }

    @Override
    public void queryOrderResult(String orderNum) {
        UnionSdkManager.getInstance().queryMissOrders(orderNum);
    }

    @Override
    public void gameVibrate(int milliseconds) {
        UnionSdkManager.getInstance().gameVibrate(milliseconds);
    }

    @Override
    public void cancelVibrate() {
        UnionSdkManager.getInstance().cancelVibrate();
    }

    /**
     * The manager dispatches by JumpType, unlike the base jumpGameCenter, which builds its own
     * parameters.
     */
    @Override
    public void jumpTo(VivoConstants.JumpType type) {
        UnionSdkManager.getInstance().jumpByType(type);
    }

    @Override
    public void payV2(Activity activity, VivoPayInfo payParams, VivoPayCallback cb) {
        UnionSdkManager.getInstance().payWithHoldPay(activity, payParams, cb);
    }

    @Override
    public void recharge(Activity activity, VivoRechargeInfo rechargeInfo, final VivoPayCallback cb) {
        UnionSdkManager.getInstance().rechargeWithCallback(activity, rechargeInfo, cb);
    }

    @Override
    public void requestCommunityInfo(VivoCommunityCallback callback) {
        UnionSdkManager.getInstance().queryCommunity(callback);
    }

    @Override
    public void registerSecretaryHandler(Context context, SecretaryHandler handler) {
        UnionSdkManager.getInstance().initSecretary(context, handler);
    }

    @Override
    public void reportRoleInfo(VivoRoleInfo roleInfo) {
        UnionSdkManager.getInstance().reportRoleInfo(roleInfo);
    }

    @Override
    public void registerLoginInfo(Activity activity, String openId, String nickName, String vivoCode,
                                  String cpalive) {
        // Replaces the base method and does not call super, so login registration here never moves
        // StateNotifier to 3 or 4.
        UnionSdkManager.getInstance().registerLogin(activity, openId, nickName, vivoCode, cpalive);
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        UnionSdkManager.getInstance().addAccountCallback(activity, callback);
    }

    @Override
    public void queryVibrateStatus(VibrateStatusCallback callBack) {
        UnionSdkManager.getInstance().queryVibrateStatus(callBack);
    }

    @Override
    public void paySign(Activity activity, SignPayInfo payInfo, SignPayResultCallback cb) {
        UnionSdkManager.getInstance().payWithSign(activity, payInfo, cb);
    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo payParams, VivoPayCallback cb) {
        UnionSdkManager.getInstance().payWithAgreement(activity, payParams, cb);
    }

    @Override
    public void login(Activity activity) {
        UnionSdkManager.getInstance().launchLogin(activity);
    }

    @Override
    public void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler) {
        // A non-main process never registers the handler, in line with initSdk skipping init2
        // there.
        if (super.notMainProcess) {
            return;
        }
        UnionSdkManager.getInstance().initMissOrder(context, handler);
    }

    @Override
    public void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callBack) {
        UnionSdkManager.getInstance().queryRealNameInfo(activity, callBack);
    }

    @Override
    public CacheItem getUserInfo(String key) {
        // Served straight from PageCache, without going through UnionSdkManager.
        return PageCache.getInstance().findEntry(key);
    }

    @Override
    public void initSdk(Context context, String hostApp, Map<String, String> params,
                        SdkInitCallback sdkCallback, InitCallback callback) {
        // super must run first because it fills configInfo and sets notMainProcess, which the next
        // lines read. If it throws for a wrong thread or an empty hostApp, init2 is never reached.
        super.initSdk(context, hostApp, params, sdkCallback, callback);
        if (super.notMainProcess) {
            LOG.d(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 46));
            return;
        }
        // Receives the configInfo the base filled, including the app type default of 1; the
        // boolean is fixed to false for this client.
        UnionSdkManager.getInstance().init2(context, hostApp, false, configInfo);
    }

    @Override
    public void sendCommand(Context context, String commandId, String commandParams,
                            VivoCallback callback) {
        // Commands reach the manager without a process check.
        UnionSdkManager.getInstance().callUnionCommand(context, commandId, commandParams, callback);
    }

    @Override
    public void reset() {
        // Releases the manager's held context, where the base reset does nothing.
        UnionSdkManager.getInstance().releaseContext();
    }
}
