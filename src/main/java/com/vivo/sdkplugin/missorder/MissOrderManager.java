/*
 * Tracks payment orders that were left unconfirmed and passes them back to the app through a
 * MissOrderEventHandler. requestMissOrders posts device, package and login parameters to a query
 * endpoint, and its parser forwards the returned JSON array to handleOrderResponse. That method
 * builds OrderResultInfo objects, reports the order numbers, swaps the batch's transaction numbers
 * into pendingTransNos and then calls the handler. hasOverlap checks later lists against that
 * stored batch. reportCompleteOrders and queryOrders send commands through CommandClient, while
 * uploadMissOrders posts a joined list whose response is only logged.
 */
package com.vivo.sdkplugin.missorder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.core.LoginManager;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.request.DataLoadListener;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.LoadError;
import com.vivo.unionsdk.request.DataResult;
import com.vivo.unionsdk.report.ReportParamsBuilder;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own pending batch, so callers must reuse one instance for hasOverlap to
 * see what handleOrderResponse stored.
 */
public class MissOrderManager {

    /**
     * Holds the transaction numbers of the last non-empty batch passed to the handler. The
     * reference is final, so it is changed in place by clear and addAll, never reassigned.
     */
    private final List<String> pendingTransNos = new ArrayList<String>();
    private Context context;
    /**
     * When null, handleOrderResponse parses nothing and the pending list is never filled.
     */
    private MissOrderEventHandler handler;

    public MissOrderManager(Context context, MissOrderEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    // Joins at most the first 100 non-empty entries with a separator.
    private String joinTransNos(List<String> transNos) {
        // Callers check the result with TextUtils.isEmpty, so a null or empty list means nothing
        // is sent.
        if (null == transNos || transNos.isEmpty()) {
            return null;
        }
        // With 150 entries only indexes 0 to 99 are read. Empty entries among those are skipped
        // and not replaced by later ones, so the result can hold fewer than 100 numbers.
        int limit = Math.min(transNos.size(), 100);
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < limit; i++) {
            if (TextUtils.isEmpty(transNos.get(i))) {
                continue;
            }
            // The separator goes only before an entry that follows an appended one, so ["a", "",
            // "b"] yields a, separator, b, with no doubled or leading separator.
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, 110));
            }
            sb.append(transNos.get(i));
        }
        return sb.toString();
    }

    public boolean hasOverlap(List<String> transNos) {
        // Returns false at once when nothing is pending yet or the input is null or empty.
        if (pendingTransNos.size() == 0 || null == transNos || transNos.size() == 0) {
            return false;
        }

        try {
            // disjoint is true when no element is shared, compared by equals, so the negation
            // reports any common transaction number.
            return !Collections.disjoint(transNos, pendingTransNos);
        } catch (Exception e) {
            // A failure is logged and then falls through to the final false.
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 117),
                    StringCipherKt.decryptToString(new byte[]{}, 29), e);
        }
        return false;
    }

    public void reportCompleteOrders(List<String> transNos) {
        // Uses the same 100-entry join as the upload; if no non-empty number remains, no command
        // is built.
        String params = joinTransNos(transNos);
        if (!TextUtils.isEmpty(params)) {
            SendCompleteOrderCommand command = new SendCompleteOrderCommand();
            command.setParams(params);
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
        }
    }

    public void replacePendingTransNos(List<String> transNos) {
        try {
            // A null list leaves the pending batch unchanged, while an empty list clears it.
            if (null != transNos) {
                pendingTransNos.clear();
                pendingTransNos.addAll(transNos);
            }
        } catch (Exception e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 250),
                    StringDecoder.decode(new byte[]{}, 148), e);
        }
    }

    /**
     * The list goes through joinTransNos, so the 100-entry limit applies; extra is added under its
     * own key without checks.
     */
    public void uploadMissOrders(List<String> unicodeTransNos, String extra) {
        String params = joinTransNos(unicodeTransNos);
        if (TextUtils.isEmpty(params)) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        ReportParamsBuilder.fillDeviceIds(map, context);

        String modleVersion = Helpers.formatPackageVersion(context);
        map.put(StringCipherKt.decryptToString(new byte[]{}, 167), modleVersion);
        map.put(StringCipherKt.decryptToString(new byte[]{}, 14),
                StringCipherKt.decryptToString(new byte[]{}, 66));

        String curPackageName = context.getPackageName();
        map.put(StringCipherKt.decryptToString(new byte[]{}, 193), curPackageName);

        // 标识存在9.0以下的手机
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            map.put(StringCipherKt.decryptToString(new byte[]{}, 46), imei);
        }
        map.put(StringDecoder.decode(new byte[]{}, 135), Device.getProductName());

        map.put(StringDecoder.decode(new byte[]{}, 4), params);

        // The token is added only when a cookie item is found for the cookie source URL.
        CacheItem cookieItem = CookieHelper.parseOrder(ApiUrls.COOKIE_SOURCE_URL);
        if (null != cookieItem) {
            String token = cookieItem.getKey();
            map.put(StringCipherKt.decryptToString(new byte[]{}, 67), token);
        }

        map.put(StringDecoder.decode(new byte[]{}, 250), extra);

        // Both callbacks only log, and the parser returns an empty DataResult, so the server's
        // reply changes no state here.
        DataLoader.load(ApiUrls.MISS_ORDER_UPLOAD_URL, map, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 116),
                        StringCipherKt.decryptToString(new byte[]{}, 175));
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 48),
                        StringDecoder.decode(new byte[]{}, 200));
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) {
                return new DataResult();
            }
        });
    }

    /**
     * Only sends the command; any reply is handled outside this class.
     */
    public void queryOrders() {
        QueryOrderCommand command = new QueryOrderCommand();

        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
    }

    /**
     * unicodeTransNos is sent as given, not through joinTransNos, so neither the 100-entry limit
     * nor empty-entry skipping applies.
     */
    public void requestMissOrders(String appid, String unicodeTransNos) {
        HashMap<String, String> map = new HashMap<String, String>();
        ReportParamsBuilder.fillDeviceIds(map, context);

        String modleVersion = Helpers.formatPackageVersion(context);
        map.put(StringCipherKt.decryptToString(new byte[]{}, 36), modleVersion);
        map.put(StringCipherKt.decryptToString(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 7));

        String curPackageName = context.getPackageName();
        map.put(StringDecoder.decode(new byte[]{}, 181), curPackageName);

        // 标识存在9.0以下的手机
        if (Build.VERSION.SDK_INT < 29) {
            String imei = Device.getImei(context);
            map.put(StringCipherKt.decryptToString(new byte[]{}, 63), imei);
        }
        map.put(StringCipherKt.decryptToString(new byte[]{}, 239), Device.getProductName());

        // The login key is added only when login info is present; otherwise the request goes
        // without it.
        CacheItem item = LoginManager.getInstance().getLoginInfo();
        if (null != item) {
            String key = item.getKey();
            map.put(StringDecoder.decode(new byte[]{}, 68), key);
        }
        map.put(StringDecoder.decode(new byte[]{}, 238), unicodeTransNos);

        DataLoader.load(ApiUrls.MISS_ORDER_QUERY_URL, map, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 76),
                        StringCipherKt.decryptToString(new byte[]{}, 104));
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(StringCipherKt.decryptToString(new byte[]{}, 202),
                        StringCipherKt.decryptToString(new byte[]{}, 141));
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) throws JSONException {
                JSONArray array = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{}, 167));
                if (null == array) {
                    LOG.e(StringCipherKt.decryptToString(new byte[]{}, 194),
                            StringDecoder.decode(new byte[]{}, 77));
                    return null;
                }
                // The array is turned back into a string and parsed again in handleOrderResponse.
                // The parser returns null in every path, so the listener gets no parsed data.
                handleOrderResponse(array.toString());
                return null;
            }
        });
    }

    public void handleOrderResponse(String orderInfoStr) {
        // Null or empty input returns before the handler is checked.
        if (TextUtils.isEmpty(orderInfoStr)) {
            return;
        }
        if (handler != null) {
            try {
                List<OrderResultInfo> results = new ArrayList<OrderResultInfo>();
                List<String> transNos = new ArrayList<String>();
                JSONArray array = new JSONArray(orderInfoStr);
                StringBuilder sbOrderNumber = new StringBuilder();
                // A missing field in any element throws JSONException, caught below, which drops
                // the whole batch: nothing is reported, the pending list stays as it was, and the
                // handler is not called.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject subObj = (JSONObject) array.get(i);
                    OrderResultInfo info = new OrderResultInfo.Builder().cpOrderNumber(subObj.getString(StringDecoder.decode(new byte[]{}, 107))).transNo(subObj.getString(StringCipherKt.decryptToString(new byte[]{}, 0))).build();
                    results.add(info);
                    transNos.add(info.getTransNo());
                    sbOrderNumber.append(subObj.getString(StringCipherKt.decryptToString(new byte[]{}, 123)));
                    // The separator goes only between elements, so three orders give n1,
                    // separator, n2, separator, n3.
                    if (i < array.length() - 1) {
                        sbOrderNumber.append(StringDecoder.decode(new byte[]{}, 120));
                    }
                }

                // An empty array ends here, before any report or change to the pending list.
                if (results.isEmpty()) {
                    return;
                }
                StatReporter.reportParams(context, StringDecoder.decode(new byte[]{}, 130), new String[]{sbOrderNumber.toString()});
                // The pending list is replaced before the handler runs, so hasOverlap already sees
                // this batch during and after handler.process.
                replacePendingTransNos(transNos);
                handler.process(results);
            } catch (JSONException e) {
                // Only the exception message is logged; the partly built lists are discarded.
                String errStr = e.getMessage();
                LOG.e(StringCipherKt.decryptToString(new byte[]{}, 3), errStr);
            }
        }
    }
}
