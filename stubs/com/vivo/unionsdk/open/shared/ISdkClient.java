// Stand-in for the sign-in/billing SDK's client interface: the calls its clients implement.
package com.vivo.unionsdk.open.shared;

import android.app.Activity;
import android.content.Context;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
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
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.List;
import java.util.Map;

public interface ISdkClient {
    void initSdk(Context context, String appId, Map<String, String> params, SdkInitCallback sdkCallback, InitCallback callback);
    void getChannelInfo(ChannelInfoCallback callback);
    void gameVibrate(int milliseconds);
    void cancelVibrate();
    void showCoolLight(int color);
    void reportRoleInfo(VivoRoleInfo roleInfo);
    void registerLoginInfo(Activity activity, String openId, String nickName, String vivoCode, String accountType);
    void doAuthentication(AuthenticCallback callback, Activity activity, String pkg);
    void sendCommand(Context context, String commandId, String commandParams, VivoCallback callback);
    void reset();
    void onCrash(Throwable throwable);
    void onPrivacyAgreed(Context context);
    String getVersion();
    void payForGame(Activity activity, VivoPayInfo payParams, VivoPayCallback cb);
    void payWithhold(Activity activity, VivoPayInfo payParams, VivoPayCallback cb);
    void jumpGameCenter(Activity activity);
    void paySign(Activity activity, SignPayInfo payInfo, SignPayResultCallback cb);
    void doCall(SdkCall call);
    void fillRealNameInfo(Activity activity, FillRealNameCallback callback);
    void exit(Activity activity, VivoExitCallback callback);
    void payNowV2(Activity activity, VivoPayInfo payParams, VivoPayCallback cb, int payMode);
    void reportOrderComplete(List<String> orderIds, boolean isFinish);
    void queryOrderResult(String orderNum);
    void jumpTo(VivoConstants.JumpType type);
    void payV2(Activity activity, VivoPayInfo payParams, VivoPayCallback cb);
    void recharge(Activity activity, VivoRechargeInfo rechargeInfo, VivoPayCallback cb);
    void requestCommunityInfo(VivoCommunityCallback callback);
    void registerSecretaryHandler(Context context, SecretaryHandler handler);
    void registerAccountCallback(Activity activity, VivoAccountCallback callback);
    void queryVibrateStatus(VibrateStatusCallback callback);
    void login(Activity activity);
    void registerOrderResultEventHandler(Context context, MissOrderEventHandler handler);
    void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback);
    CacheItem getUserInfo(String key);
}
