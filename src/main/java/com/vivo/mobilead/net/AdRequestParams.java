/*
 * Builds ad request URLs and the device and app parameters they carry. collectDeviceInfo fills a
 * caller's map with system, screen, network, identifier and SDK values, and uses checkStatus to
 * add a numeric status code. appendParams walks such a map and adds each entry to a URL through
 * appendParam and appendPair. appendParam and appendParams call each other: a value that splits
 * into several parts is added by its first part, and the rest is parsed by parseQuery into further
 * pairs that go back through appendParams. All members are static, and checkStatus reads and
 * clears DeviceStatus's shared fields.
 */
package com.vivo.mobilead.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.IdentifierManager;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.DeviceProperties;
import com.vivo.mobilead.util.DeviceStatus;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.NetworkUtils;
import com.vivo.mobilead.util.ScreenUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdRequestParams {

    /**
     * Shared array handed out by getItems; it is declared with no elements.
     */
    private static String[] items = {
    };

    /**
     * Adds each entry with a non-null key to url in map iteration order, so with a HashMap the
     * order of pairs in the result is not fixed. A null url or map returns url untouched and skips
     * the final rewrite.
     */
    public static String appendParams(String url, Map<String, String> paramsMap) {
        if (url == null || paramsMap == null)
            return url;

        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();

            if (key != null) {
                url = appendParam(url, key, val);
            }
        }

        // If the marker string is already present, the URL is returned as built; otherwise only
        // the first match of the other string is replaced. replaceFirst treats its first argument
        // as a regular expression, so any metacharacters in it are not matched literally.
        if (url.contains(StringDecoder.decode(new byte[] {}, 223)))
            return url;

        return url.replaceFirst(StringDecoder.decode(new byte[] {}, 250), StringCipherKt.decryptToString(new byte[]{}, 46));
    }

    /**
     * Percent-encodes key and val and joins them to url with fixed separators. If encoding throws,
     * the stack trace is printed and the raw text is used. A null val is not skipped: string
     * concatenation writes it as the four letters null.
     */
    private static String appendPair(String url, String key, String val) {
        if (key == null)
            return url;

        try {
            key = URLEncoder.encode(key, StringCipherKt.decryptToString(new byte[]{}, 91));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (val != null) {
            try {
                val = URLEncoder.encode(val, StringCipherKt.decryptToString(new byte[]{}, 220));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        String pair = key + StringDecoder.decode(new byte[] {}, 221) + val;
        return url + StringDecoder.decode(new byte[] {}, 156) + pair;
    }

    /**
     * Collects each regex match into a map, with group 1 as key and group 2 as value; a key
     * matched twice keeps its last value. Null or blank input gives an empty map.
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> paramMap = new HashMap<String, String>();
        if (query != null && query.trim().length() > 0) {
            String regex = StringCipherKt.decryptToString(new byte[]{}, 96);
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(query);
            while (matcher.find()) {
                paramMap.put(matcher.group(1), matcher.group(2));
            }
        }

        return paramMap;
    }

    /**
     * An empty or null key leaves url unchanged.
     */
    public static String appendParam(String url, String key, String val) {
        if (TextUtils.isEmpty(key))
            return url;

        String[] parts = null;
        if (val != null && val.trim().length() > 0) {
            parts = val.split(StringCipherKt.decryptToString(new byte[]{}, 202));
        }

        // When the value splits into two or more parts, only the first part becomes the value for
        // key, and everything after it and one separator character is parsed into extra pairs. For
        // example, a 12-character val whose first part is 5 long hands characters 6 through 11 to
        // parseQuery. A single part, or a null or blank val, is appended whole.
        if (parts != null && parts.length > 1) {

            Map<String, String> paramsMap = parseQuery(val.substring(parts[0].length() + 1));
            // The extra pairs go back through appendParams, which calls appendParam for each, so
            // nested values recurse until none splits further.
            return appendParams(appendPair(url, key, parts[0]), paramsMap);
        } else {
            return appendPair(url, key, val);
        }
    }

    /**
     * Fills paramsMap in place, overwriting existing entries with the same keys; a null map is
     * ignored.
     */
    public static void collectDeviceInfo(Map<String, String> paramsMap) {
        if (paramsMap == null) {
            return;
        }

        // Any failure stops collecting the remaining parameters.
        try {
            // Most values pass through urlEncode, but several below, such as product name,
            // density, orientation, user agent, carrier, dpi, refresh rate, language and the later
            // DeviceInfo strings, are stored exactly as returned.
            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 34), urlEncode(Build.VERSION.RELEASE));
            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 119),
                    urlEncode(String.valueOf(Build.VERSION.SDK_INT)));
            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 13),
                    urlEncode(String.valueOf(Build.MANUFACTURER)));
            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 225),
                    urlEncode(String.valueOf(System.currentTimeMillis())));
            paramsMap.put(StringDecoder.decode(new byte[] {}, 11), SystemUtils.getProductName());

            // Screen, network, identifier and status entries need the SDK context; without it they
            // are all left out, while the entries after this block are still added.
            Context context = SdkManager.getInstance().getContext();

            if (context != null) {
                paramsMap.put(StringDecoder.decode(new byte[] {}, 147), urlEncode(String.valueOf(DeviceProperties.getInstance(context).getScreenWidth())));
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 255), urlEncode(String.valueOf(DeviceProperties.getInstance(context).getScreenHeight())));
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 98), urlEncode(DeviceProperties.getInstance(context).getResolution()));
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 156), String.valueOf(DeviceProperties.getInstance(context).getDensity()));
                paramsMap.put(StringDecoder.decode(new byte[] {}, 19), String.valueOf(DeviceProperties.getInstance(context).getOrientation()));
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 87), urlEncode(String.valueOf(NetworkUtils.getNetworkType(SdkManager.getInstance().getContext()))));
                paramsMap.put(StringDecoder.decode(new byte[] {}, 80), urlEncode(DeviceProperties.getInstance(context).getBrand()));
                paramsMap.put(StringDecoder.decode(new byte[] {}, 71), DeviceInfo.getInstance().getUserAgent());
                String imei = DeviceProperties.getInstance(context).getImei();
                // IMEI and OAID entries are added only when non-empty, so these keys may be absent
                // rather than blank.
                if (!TextUtils.isEmpty(imei)) {
                    paramsMap.put(StringDecoder.decode(new byte[] {}, 39), urlEncode(imei));
                }
                String oaid = DeviceInfo.getInstance().getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 226), urlEncode(oaid));
                }
                paramsMap.put(StringDecoder.decode(new byte[] {}, 82), DeviceProperties.getInstance(context).getCarrier());
                paramsMap.put(StringDecoder.decode(new byte[] {}, 201), String.valueOf(DeviceProperties.getInstance(context).getDpi()));
                paramsMap.put(StringDecoder.decode(new byte[] {}, 202), String.valueOf(DeviceProperties.getInstance(context).getRefreshRate()));
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 235), DeviceProperties.getInstance(context).getLanguage());
                // Numeric code from checkStatus, from 0 to 7.
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 14),
                        String.valueOf(checkStatus(context)));
            }

            // Fixed values that do not depend on the device.
            paramsMap.put(StringDecoder.decode(new byte[] {}, 7), String.valueOf(6244));
            paramsMap.put(StringDecoder.decode(new byte[] {}, 72), StringDecoder.decode(new byte[] {}, 153));
            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 95), String.valueOf(3));
            paramsMap.put(StringDecoder.decode(new byte[] {}, 140), StringDecoder.decode(new byte[] {}, 129));

            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 80), urlEncode(String.valueOf(SdkManager.getInstance().getAppId())));

            // Starts empty so that a missing context always leads to the IdentifierManager
            // fallback below.
            String oaid = "";
            if (context != null) {
                oaid = DeviceInfo.getInstance().getDeviceId();
            }
            // Falls back when DeviceInfo's id is empty or equals a fixed value.
            if (TextUtils.isEmpty(oaid) ||
                    StringCipherKt.decryptToString(new byte[]{}, 132).equals(oaid)) {
                oaid = IdentifierManager.getInstance().getDeviceId();

                // The permission flag is only reported when falling back to the manager's identifier.
                if (context != null) {
                    int result;
                    // checkSelfPermission exists from API 23 (M); older releases check the
                    // permission against this process's pid and uid instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        result = context.checkSelfPermission(
                                StringDecoder.decode(new byte[] {}, 117));
                    } else {
                        result = context.checkPermission(
                                StringDecoder.decode(new byte[] {}, 140),
                                android.os.Process.myPid(), android.os.Process.myUid());
                    }
                    // Reported as 1 when granted and 0 otherwise.
                    boolean fillIMEISuccess = result == PackageManager.PERMISSION_GRANTED;

                    paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 87), String.valueOf(fillIMEISuccess ? 1 : 0));
                }
            }

            // urlEncode returns null for a null id, and the entry then holds null.
            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 137), urlEncode(oaid));

            paramsMap.put(StringDecoder.decode(new byte[] {}, 16), urlEncode(DeviceInfo.getInstance().getAppPackage()));

            // The screen-on time entry is added only when the reading is non-zero.
            if (ScreenUtils.getScreenOnTime() != 0) {
                paramsMap.put(StringDecoder.decode(new byte[] {}, 0), String.valueOf(ScreenUtils.getScreenOnTime()));
            }

            String mqCid =  DeviceInfo.getInstance().getMqCid();
            if (!TextUtils.isEmpty(mqCid)) {
                paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 32), mqCid);
            }
            String ssoId = DeviceInfo.getInstance().getSsoId();
            // Boot time is sent only together with a non-empty sso id and an available context.
            if (!TextUtils.isEmpty(ssoId)) {
                paramsMap.put(StringDecoder.decode(new byte[] {}, 58), urlEncode(ssoId));
                if (context != null) {
                    paramsMap.put(StringDecoder.decode(new byte[] {}, 33), String.valueOf(DeviceProperties.getInstance(context).getBootTime()));
                }
            }

            paramsMap.put(StringDecoder.decode(new byte[] {}, 73), DeviceInfo.getInstance().getRomVersion());

            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 200), DeviceInfo.getInstance().getSystemVersion());

            paramsMap.put(StringCipherKt.decryptToString(new byte[]{}, 229), DeviceInfo.getInstance().getBuildId());

            paramsMap.put(StringDecoder.decode(new byte[] {}, 144), String.valueOf(DeviceInfo.getInstance().getApiLevel()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes src with the named charset; on any exception, including one from a null src, returns
     * src unchanged.
     */
    private static String urlEncode(String src) {
        try {
            return URLEncoder.encode(src, StringCipherKt.decryptToString(new byte[]{}, 143));
        } catch (Exception e) {
        }
        return src;
    }

    /**
     * Returns a new map holding only the keys in need that inMap contains; a key mapped to null is
     * kept because containsKey is checked rather than the value. Null or empty inputs give an
     * empty map.
     */
    public static Map<String, String> filterKeys(Map<String, String> inMap, String[] need) {
        Map<String, String> filterMap = new HashMap<String, String>();
        if (inMap == null || inMap.isEmpty() || need == null || need.length <= 0) {
            return filterMap;
        }

        for (String key : need) {
            if (inMap.containsKey(key)) {
                filterMap.put(key, inMap.get(key));
            }
        }
        return filterMap;
    }

    /**
     * Returns the shared array itself, so changes a caller makes to its elements are seen by every
     * other caller.
     */
    public static String[] getItems() {
        return items;
    }

    /**
     * Tests conditions in a fixed order and returns the code of the first that holds: 0 when a
     * custom controller disallows phone state, 1 when neither of two permissions is granted on API
     * 23 and later, 2 when DeviceStatus reports disabled, 3 when no providers are found, 4, 5 or 6
     * from DeviceStatus.statusCode, otherwise 7. Each branch logs a tag and message before
     * returning.
     */
    private static int checkStatus(Context context) {

        if (DeviceInfo.getInstance().hasCustomController() && !DeviceInfo.getInstance().isPhoneStateAllowed()) {
            LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 207),
                    StringDecoder.decode(new byte[] {}, 217));
            return 0;
        }

        // Below API 23 this permission check is skipped, since runtime permission checks start at
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int read = context.checkSelfPermission(StringCipherKt.decryptToString(new byte[]{}, 164));
            if (read != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(StringDecoder.decode(new byte[] {}, 214)) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 233),
                        StringDecoder.decode(new byte[] {}, 246));
                return 1;
            }
        }

        if (DeviceStatus.isDisabled(context)) {
            LogUtils.log(StringDecoder.decode(new byte[] {}, 95),
                    StringCipherKt.decryptToString(new byte[]{}, 149));
            return 2;
        }

        if (DeviceStatus.getProviders(context).isEmpty()) {
            LogUtils.log(StringDecoder.decode(new byte[] {}, 203),
                    StringCipherKt.decryptToString(new byte[]{}, 155));
            return 3;
        }

        // Code 4 is returned on every call for as long as statusCode holds it.
        if (4 == DeviceStatus.statusCode) {
            LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 95),
                    StringDecoder.decode(new byte[] {}, 109));
            return 4;
        }
        // Codes 5 and 6 are returned only once per change: clearing statusChanged makes the next
        // call fall through to 7 until the flag is set true again.
        if ((5 == DeviceStatus.statusCode || 6 == DeviceStatus.statusCode) && DeviceStatus.statusChanged) {
            DeviceStatus.statusChanged = false;
            LogUtils.log(StringDecoder.decode(new byte[] {}, 212),
                    5 == DeviceStatus.statusCode ? StringCipherKt.decryptToString(new byte[]{}, 186)
                            : StringCipherKt.decryptToString(new byte[]{}, 156));
            return DeviceStatus.statusCode;
        }
        LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 22),
                StringCipherKt.decryptToString(new byte[]{}, 216));
        return 7;
    }

}
