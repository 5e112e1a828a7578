/*
 * Reads and writes WebView cookies through the shared CookieManager. setUrlCookies reads an
 * allowed URL's cookies, picks out two values, passes them to buildParams (device ids, product
 * name, timestamp and a signature over them) and writes each entry back as its own cookie with
 * writeCookies. putCommonParams calls setUrlCookies first, then adds platform, package, version,
 * channel and brand values and writes them to a fixed domain. parseUserInfo and parseOrder go the
 * other way: parseCookie turns a URL's cookie string into a name-to-value map, and selected
 * entries are copied into an OrderParams or a CacheItem. clearAllCookies empties the whole store.
 */
package com.vivo.unionsdk.cookie;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.unionsdk.ApiUrls;
import com.vivo.unionsdk.cache.DeviceIdInfo;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.pay.OrderParams;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class CookieHelper {

    /**
     * 解析包含 指定 URL 的Cookie
     *
     * @param reqUrl 请求的URL对应生成的Cookie序列
     * @return true 设置Cookie成功，false 设置Cookie失败
     */
    public static boolean setUrlCookies(Context context, String reqUrl) {
        // A null context or a URL that WebPage.isAllowedUrl refuses ends the call before any
        // cookie is read, and the caller sees false.
        if (context == null || !WebPage.isAllowedUrl(reqUrl)) {
            return false;
        }

        String sCokieList = CookieManager.getInstance().getCookie(reqUrl);
        if (TextUtils.isEmpty(sCokieList)) {
            return false;
        }

        // Empty pieces produced by this split, such as the one after a trailing separator, are
        // skipped by the check below.
        String[] cookies = sCokieList.split(StringCipherKt.decryptToString(new byte[] {}, 100));
        String openId = "";
        String cpPkgName = "";
        for (String cookie : cookies) {
            if (TextUtils.isEmpty(cookie)) {
                continue;
            }

            String[] nameValues = cookie.split(StringCipherKt.decryptToString(new byte[] {}, 108));
            // Only pieces that split into exactly a name and a value are used; a piece with no
            // separator, or whose value holds the separator again, is ignored.
            if (nameValues.length != 2) {
                continue;
            }

            // The name is trimmed but the value is kept as is, and a later matching cookie
            // overwrites an earlier one; values that are never found stay empty strings and still
            // go to buildParams.
            if (TextUtils.equals(nameValues[0].trim(), StringCipherKt.decryptToString(new byte[] {}, 43))) {
                openId = nameValues[1];
            } else if (TextUtils
                    .equals(nameValues[0].trim(), StringCipherKt.decryptToString(new byte[] {}, 24))) {
                cpPkgName = nameValues[1];
            }
        }

        // When reqUrl contains the marker, the cookies are written to a fixed URL instead of back
        // to reqUrl.
        reqUrl =
                (reqUrl.contains(StringCipherKt.decryptToString(new byte[] {}, 48)) ? StringCipherKt
                        .decryptToString(new byte[] {}, 99) : reqUrl);

        // Each call builds a fresh timestamp and signature, so repeated calls rewrite these
        // cookies with new values.
        HashMap<String, String> cParams = buildParams(context, openId, cpPkgName);
        writeCookies(reqUrl, cParams);
        // True is returned once any cookie string was present, even if neither value was found,
        // because buildParams always yields a non-empty map for writeCookies.
        return true;
    }

    /**
     * 放入通用参数至 Cookie 中。
     */
    public static void putCommonParams(Context context, String reqUrl) {
        if (context == null || !WebPage.isAllowedUrl(reqUrl)) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // On success setUrlCookies has already written the signed set, so only the common values
        // below go into the empty map; otherwise the signed set is built here with null openId and
        // package name.
        if (!setUrlCookies(context, reqUrl)) {
            params = buildParams(context, null, null);
        }

        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        params.put(StringCipherKt.decryptToString(new byte[] {}, 77), sdkVersion);

        String phoneOsVersion = Build.VERSION.RELEASE;
        params.put(StringDecoder.decode(new byte[] {}, 44), phoneOsVersion);

        String pkgName = context.getPackageName();
        params.put(StringCipherKt.decryptToString(new byte[] {}, 48), pkgName);

        // The app id is copied only when the URL contains the marker and its parsed query has the
        // checked key.
        if (!TextUtils.isEmpty(reqUrl)
                && reqUrl.contains(StringDecoder.decode(new byte[] {}, 2))) {
            Map<String, String> maps = UrlHelpers.getUriQueryMap(reqUrl);
            if (maps != null && maps.containsKey(StringCipherKt.decryptToString(new byte[] {}, 20))) {
                String appId = maps.get(StringDecoder.decode(new byte[] {}, 98));
                params.put(StringCipherKt.decryptToString(new byte[] {}, 60), appId);
            }
        }

        // This value is always the string "0", whatever the app's real version code.
        String appVersionCode = String.valueOf(0);
        params.put(StringDecoder.decode(new byte[] {}, 166), appVersionCode);

        String versionCodeAndName = Helpers.formatPackageVersion(context);
        params.put(StringDecoder.decode(new byte[] {}, 210), versionCodeAndName);

        String channelInfo = ChannelInfoManager.getInstance().getChannelInfo();
        params.put(StringCipherKt.decryptToString(new byte[] {}, 215), channelInfo);
        String brandFlag;
        if (Helpers.isVivoMobile()) {
            brandFlag = StringDecoder.decode(new byte[] {}, 36);
        } else {
            brandFlag = StringCipherKt.decryptToString(new byte[] {}, 5);
        }
        params.put(StringDecoder.decode(new byte[] {}, 60), brandFlag);

        String register = StringCipherKt.decryptToString(new byte[] {}, 58);
        params.put(StringCipherKt.decryptToString(new byte[] {}, 78), register);

        // All common values are written to this fixed domain rather than to reqUrl.
        String domain = StringCipherKt.decryptToString(new byte[] {}, 252);
        writeCookies(domain, params);
    }


    /**
     * Values missing from the cookies arrive as null from the map, so the returned OrderParams may
     * hold null fields.
     */
    public static OrderParams parseUserInfo(String url) {
        Map<String, String> cParams = parseCookie(url);
        String openId = cParams.get(StringDecoder.decode(new byte[] {}, 199));
        String tradeNo = cParams.get(StringDecoder.decode(new byte[] {}, 30));
        String productName = cParams.get(StringCipherKt.decryptToString(new byte[] {}, 9));
        OrderParams orderParams =
                new OrderParams(openId, tradeNo, productName);
        return orderParams;
    }

    public static CacheItem parseOrder(String url) {
        Map<String, String> cParams = parseCookie(url);

        // Each lookup returns null when its cookie is absent; those nulls flow into the log line
        // and the CacheItem.
        String sdkProductName = cParams.get(StringCipherKt.decryptToString(new byte[] {}, 166));
        String productId = cParams.get(StringCipherKt.decryptToString(new byte[] {}, 218));
        String AppId = cParams.get(StringCipherKt.decryptToString(new byte[] {}, 7));
        String sdkGameName = cParams.get(StringDecoder.decode(new byte[] {}, 215));
        String posId = cParams.get(StringCipherKt.decryptToString(new byte[] {}, 154));

        String logInfo =
                StringCipherKt.decryptToString(new byte[] {}, 181) + AppId
                        + StringCipherKt.decryptToString(new byte[] {}, 76) + productId
                        + StringCipherKt.decryptToString(new byte[] {}, 57) + sdkGameName
                        + StringDecoder.decode(new byte[] {}, 165) + sdkProductName;
        LOG.d(StringDecoder.decode(new byte[] {}, 193), logInfo);

        CacheItem item = new CacheItem();
        item.setFallbackLabel(sdkGameName);
        item.setPosId(AppId);
        item.setExtra(productId);
        item.setDisplayName(sdkProductName);
        // The cache key is set only when posId differs from the app id; TextUtils.equals treats
        // two nulls as equal, so when both are missing no key is set.
        if (!TextUtils.equals(posId, AppId)) {
            item.setCacheKey(posId);
        }
        return item;
    }

    /**
     * Every field is put before UrlSigner.sign runs so the signature covers them, and the
     * signature is added last so it is not part of its own input.
     */
    private static HashMap<String, String> buildParams(Context context, String openId,
            String cpPkgName) {
        HashMap<String, String> cParams = new HashMap<String, String>();
        addDeviceIds(cParams, context);

        String productName = ApiUrls.encodeParam(Device.getProductName());
        cParams.put(StringDecoder.decode(new byte[] {}, 231), productName);

        cpPkgName = ApiUrls.encodeParam(cpPkgName);
        cParams.put(StringDecoder.decode(new byte[] {}, 70), cpPkgName);

        openId = ApiUrls.encodeParam(openId);
        cParams.put(StringCipherKt.decryptToString(new byte[] {}, 50), openId);

        // elapsedRealtime counts milliseconds since boot, not wall-clock time.
        String timestamp = String.valueOf(SystemClock.elapsedRealtime());
        cParams.put(StringDecoder.decode(new byte[] {}, 195),
                ApiUrls.encodeParam(timestamp));

        String sign = UrlSigner.sign(context, cParams);
        cParams.put(StringCipherKt.decryptToString(new byte[] {}, 73), sign);

        return cParams;
    }

    /**
     * Returns an empty map, never null, when the URL has no cookies; names are trimmed and a
     * repeated name keeps its last value.
     */
    private static Map<String, String> parseCookie(String url) {
        String sCokieList = CookieManager.getInstance().getCookie(url);
        Map<String, String> cParams = new HashMap<String, String>();
        if (TextUtils.isEmpty(sCokieList)) {
            return cParams;
        }

        String[] cookies = sCokieList.split(StringCipherKt.decryptToString(new byte[] {}, 146));
        for (String item : cookies) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            String[] kvItem = item.split(StringDecoder.decode(new byte[] {}, 21));
            if (kvItem.length == 2) {
                cParams.put(kvItem[0].trim(), kvItem[1]);
            }
        }

        return cParams;
    }

    private static void addDeviceIds(HashMap<String, String> cParams, Context context) {
        String oaid;
        String vaid;

        // Advertising ids are looked up only on API 28 and above; on older releases neither key is
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            IdInfo deviceIds = Device.getDeviceAvalidIds(context);
            if (deviceIds != null) {
                // Only a DeviceIdInfo carries an oaid; for other IdInfo types an empty value is
                // stored instead, while vaid is still read from the IdInfo.
                if (deviceIds instanceof DeviceIdInfo) {
                    oaid = ApiUrls.encodeParam(((DeviceIdInfo) deviceIds).getOaid());
                    cParams.put(StringCipherKt.decryptToString(new byte[] {}, 140), oaid);
                } else {
                    cParams.put(StringCipherKt.decryptToString(new byte[] {}, 230), "");
                }
                vaid = ApiUrls.encodeParam(deviceIds.getVaid());
                cParams.put(StringDecoder.decode(new byte[] {}, 142), vaid);
            } else {
                // With no id object at all, both entries are still present but empty.
                cParams.put(StringDecoder.decode(new byte[] {}, 169), "");
                cParams.put(StringCipherKt.decryptToString(new byte[] {}, 79), "");
            }
        }

        String imei;
        // IMEI is added only when a context is given, the stored preference flag is true and the
        // release is below API 29.
        if (null != context && PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(StringCipherKt.decryptToString(new byte[] {}, 116), false)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            imei = ApiUrls.encodeParam(Device.getImei(context));
            cParams.put(StringDecoder.decode(new byte[] {}, 133), imei);
        }
    }

    private static void writeCookies(String url, Map<String, String> cParams) {
        // A null URL or a null or empty map writes nothing.
        if (null == url || null == cParams || cParams.size() <= 0) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are enabled before writing so the setCookie calls below are accepted.
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : cParams.entrySet()) {
            String cKey = entry.getKey();
            String cValue = entry.getValue();
            StringBuilder sb = new StringBuilder();
            // Each entry becomes its own cookie string: name, separator, value and a fixed suffix,
            // set one at a time on the same URL.
            sb.append(cKey).append(StringDecoder.decode(new byte[] {}, 33)).append(cValue)
                    .append(StringDecoder.decode(new byte[] {}, 71));
            cookieManager.setCookie(url, sb.toString());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void clearAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above removal is asynchronous and the null callback means the result
            // is not observed.
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        // Persist the changes to storage
        cookieManager.flush();
    }

    /**
     * 获取指定 URL 的 Cookie
     */
    public static String getCookie2(String url) {
        // Returns the raw cookie string, which may be null when the URL has none.
        return CookieManager.getInstance().getCookie(url);
    }

}
