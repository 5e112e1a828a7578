/*
 * Runs one web-based payment at a time. pay or payWithChannel builds a parameter map from the
 * VivoPayInfo, the stored order params and the sandbox flag, appends it to a base URL, stores that
 * URL and opens it through LoginManager. setPayResult records the outcome the page reports, and
 * onResume reopens a pending page and counts the reopen. onPayClosed uses up those counts, then
 * gives the recorded result, or a default code of -1, to the callback, reports it and resets. All
 * of this state lives in one process-wide singleton, so a new pay call discards any pending
 * payment, while order params and the sandbox flag outlive reset.
 */
package com.vivo.unionsdk.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.unionsdk.core.LoginManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PayController {
    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls still share
     * one controller.
     */
    private static PayController instance;
    private VivoPayCallback payCallback;
    private OrderParams orderParams;
    private OrderResultInfo orderResult;
    /**
     * Not cleared by reset or release; it is read only when a pay URL is built, so a change
     * affects the next pay call only.
     */
    private boolean sandbox;
    private VivoPayInfo payInfo;
    private String payUrl;
    /**
     * Number of close events still to be ignored, one for each reopen made by onResume.
     */
    private int resumeCount;
    private boolean paying;

    public static synchronized PayController getInstance() {
        if (instance == null) {
            instance = new PayController();
        }

        return instance;
    }

    /**
     * Clears per-payment state only; payCallback, orderParams and sandbox are kept until they are
     * overwritten or release runs.
     */
    private void reset() {
        paying = false;
        orderResult = null;
        payUrl = null;
        payInfo = null;
        resumeCount = 0;
    }

    public boolean isPaying() {
        return paying;
    }

    public void release() {
        reset();
        orderParams = null;
    }

    /**
     * Sends a fixed event with an empty parameter array after each pay page is opened.
     */
    private void reportEvent(Context context) {
        StatReporter.reportParams(context, StringDecoder.decode(new byte[]{}, 157), new String[]{});
    }

    /**
     * Replaces any stored order params with the parsed result, even if that result is null.
     */
    public void setOrderInfo(String openOrderDetail) {
        orderParams = CookieHelper.parseUserInfo(openOrderDetail);
    }

    /**
     * A null item leaves both the stored order params and the login info unchanged.
     */
    public void setOrderInfoFromResponse(CacheItem cacheItem) {
        if (cacheItem == null) {
            return;
        }

        orderParams = new OrderParams(cacheItem.getPosId(), cacheItem.getPosId(),
                cacheItem.getCacheKey());
        LoginManager.getInstance().setLoginInfo(cacheItem);
    }

    public void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        // Resetting first stops a previous payment's result, reopen count or URL from carrying
        // over; a callback still pending for that payment is dropped without being called.
        reset();

        payCallback = callback;
        this.payInfo = payInfo;

        StatReporter.reportPay(activity, payInfo);

        // Entries from toMapParams come first, so any later put with the same key overwrites them.
        Map<String, String> map = payInfo.toMapParams();
        map.put(StringCipherKt.decryptToString(new byte[]{}, 226),
                StringDecoder.decode(new byte[]{}, 65));
        String amount = payInfo.getOrderAmount();
        map.put(StringCipherKt.decryptToString(new byte[]{}, 38), amount);
        String subject = payInfo.getProductDesc();
        map.put(StringDecoder.decode(new byte[]{}, 37), subject);
        map.put(StringDecoder.decode(new byte[]{}, 12),
                StringCipherKt.decryptToString(new byte[]{}, 111));
        // Which fixed pair is added depends on whether the merchant supplied a trans no.
        if (TextUtils.isEmpty(payInfo.getTransNo())) {
            map.put(StringCipherKt.decryptToString(new byte[]{}, 129),
                    StringDecoder.decode(new byte[]{}, 215));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, 218),
                    StringDecoder.decode(new byte[]{}, 4));
        }
        // Runs after the fixed entries, so its title, price and notify URL win on any key clash.
        addOrderParams(map);
        String formatPackageVersion = Helpers.formatPackageVersion(activity);
        map.put(StringCipherKt.decryptToString(new byte[]{}, 59), formatPackageVersion);
        map.put(StringDecoder.decode(new byte[]{}, 237),
                StringDecoder.decode(new byte[]{}, 220));
        map.put(StringDecoder.decode(new byte[]{}, 222),
                sandbox ? StringDecoder.decode(new byte[]{}, 171)
                        : StringCipherKt.decryptToString(new byte[]{}, 174));
        Map<String, String> extraMap = payInfo.getExtraMap();
        // The caller id is copied only when the extra map exists and contains the checked key.
        if (extraMap != null && extraMap.containsKey(StringCipherKt.decryptToString(new byte[]{}, 234))) {
            String callerId = extraMap.get(StringCipherKt.decryptToString(new byte[]{}, 159));
            map.put(StringDecoder.decode(new byte[]{}, 63), callerId);
        }
        String payURL = UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 243), map);
        // Kept so that onResume can reopen this same page.
        this.payUrl = payURL;

        // Set before the page opens, so isPaying is already true while it loads.
        paying = true;

        LoginManager.getInstance().openWebUrl(activity,
                payURL, 1);

        reportEvent(activity.getApplicationContext());
    }

    /**
     * Does nothing if either the map or the order params are missing; null getter values are put
     * as they are.
     */
    private void addOrderParams(Map<String, String> map) {
        if (map != null && orderParams != null) {
            String title = orderParams.getTitle();
            map.put(StringCipherKt.decryptToString(new byte[]{}, 49), title);

            String price = orderParams.getPrice();
            map.put(StringDecoder.decode(new byte[]{}, 176), price);

            String notifyUrl = orderParams.getNotifyUrl();
            map.put(StringDecoder.decode(new byte[]{}, 157), notifyUrl);
        }
    }

    /**
     * Same flow as pay, with the channel added as its decimal string (channel 3 becomes "3") and
     * no caller id step.
     */
    public void payWithChannel(Activity activity, VivoPayInfo payInfo,
                               VivoPayCallback callback, int channel) {
        reset();

        payCallback = callback;
        this.payInfo = payInfo;

        StatReporter.reportPay(activity, payInfo);

        Map<String, String> map = payInfo.toMapParams();
        map.put(StringDecoder.decode(new byte[]{}, 2),
                StringCipherKt.decryptToString(new byte[]{}, 194));

        String valueOf = String.valueOf(channel);
        map.put(StringCipherKt.decryptToString(new byte[]{}, 128),
                valueOf);

        String amount = payInfo.getOrderAmount();
        map.put(StringCipherKt.decryptToString(new byte[]{}, 42), amount);

        String subject = payInfo.getProductDesc();
        map.put(StringCipherKt.decryptToString(new byte[]{}, 120), subject);
        map.put(StringDecoder.decode(new byte[]{}, 131),
                StringCipherKt.decryptToString(new byte[]{}, 170));
        if (TextUtils.isEmpty(payInfo.getTransNo())) {
            map.put(StringDecoder.decode(new byte[]{}, 225),
                    StringCipherKt.decryptToString(new byte[]{}, 154));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, 133),
                    StringDecoder.decode(new byte[]{}, 85));
        }
        addOrderParams(map);
        String formatPackageVersion = Helpers.formatPackageVersion(activity);
        map.put(StringDecoder.decode(new byte[]{}, 118), formatPackageVersion);
        map.put(StringDecoder.decode(new byte[]{}, 138),
                StringCipherKt.decryptToString(new byte[]{}, 39));
        map.put(StringCipherKt.decryptToString(new byte[]{}, 95),
                sandbox ? StringDecoder.decode(new byte[]{}, 140) :
                        StringDecoder.decode(new byte[]{}, 23));
        String payUrl = UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 118), map);
        this.payUrl = payUrl;

        paying = true;

        LoginManager.getInstance().openWebUrl(activity,
                payUrl, 1);

        reportEvent(activity.getApplicationContext());
    }

    public void onResume(Activity activity) {
        // Reopens the pending pay page; the close event it causes is skipped in onPayClosed
        if (!TextUtils.isEmpty(payUrl) && payInfo != null) {
            // Each reopen adds one close to skip. After two resumes, the first two closes only
            // bring the count back to 0 and the third delivers the result.
            resumeCount++;
            LoginManager.getInstance().openWebUrl(activity, payUrl, 1);
        }
    }


    public void setPayResult(int result, String orderNo, String transNo) {
        // Ignored when no payment is pending, for example after onPayClosed has already reset the
        // state.
        if (payInfo == null || payCallback == null) {
            return;
        }

        String logTag = StringDecoder.decode(new byte[]{}, 231);
        String logContent = StringDecoder.decode(new byte[]{}, 216) + result
                + StringCipherKt.decryptToString(new byte[]{}, 245) + orderNo
                + StringDecoder.decode(new byte[]{}, 195) + transNo;
        LOG.d(logTag, logContent);

        // A later call replaces an earlier result, so the last one recorded before close is the
        // one delivered.
        orderResult = new OrderResultInfo.Builder().transNo(transNo)
                .cpOrderNumber(orderNo)
                .productPrice(payInfo.getOrderAmount())
                .resultCode(result)
                .build();
    }

    public void onPayClosed(Context context) {
        if (resumeCount > 0) {
            resumeCount--;
            return;
        }

        // If the page never reported a result, the order's own trans no and cp order number are
        // returned with code -1.
        if (orderResult == null) {
            // Requires a pending payment: payInfo and payCallback are used here with no check.
            orderResult = new OrderResultInfo.Builder().transNo(payInfo.getTransNo())
                    .cpOrderNumber(payInfo.getCpOrderNo())
                    .productPrice(payInfo.getOrderAmount())
                    .resultCode(-1)
                    .build();
        }

        // The result code is passed both as an argument and inside the info object.
        payCallback.onVivoPayResult(orderResult.getResultCode(), orderResult);

        // The reported trans no comes from payInfo, not from the result, so it can differ from
        // what setPayResult recorded.
        reportResult(context, orderResult.getResultCode(), payInfo.getTransNo());

        String logTag = StringDecoder.decode(new byte[]{}, 243);
        String logContent = StringDecoder.decode(new byte[]{}, 24) + orderResult.getResultCode()
                + StringDecoder.decode(new byte[]{}, 120) + orderResult.getTransNo();
        LOG.d(logTag, logContent);

        // Resetting after the callback sets isPaying to false and makes later setPayResult calls
        // no-ops until the next pay.
        reset();
    }

    private void reportResult(Context context, int resultCode, String transNo) {
        // A three-element array: a fixed label, the result code as a string, and the trans no.
        String[] params = {
                StringCipherKt.decryptToString(new byte[]{}, 83), String.valueOf(resultCode), transNo };
        StatReporter.reportParams(context, StringCipherKt.decryptToString(new byte[]{}, 160), params);
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }
}
