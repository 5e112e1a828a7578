/*
 * Keeps an encrypted cookie string per account through CookieEncryptUtil and replays it into the
 * WebView CookieManager. saveCookie stores a cookie under a cache item's key and records that key
 * as the last account. updateCookies picks the account from the parsed cache item, falling back to
 * the last account, then decrypts, splits and writes each pair into the cookie store. getInstance
 * must run before the other methods, because it sets the static context they all read.
 */
package com.vivo.unionsdk.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.cache.CacheItem;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.utils.CookieEncryptUtil;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AccountCookieManager {
    private static Context context;

    public static AccountCookieManager getInstance(Context context) {
        // The shared static context is replaced on every call; keeping the application context
        // avoids holding on to an activity.
        AccountCookieManager.context = context.getApplicationContext();
        return Holder.getInstance();
    }

    private AccountCookieManager() {
    }

    // Splits a stored cookie string into name/value pairs.
    private static Map<String, String> parseCookies(String cookies) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(cookies)) {
            return map;
        }
        // Parts are split on one decoded separator and each part on a second one; a part that
        // splits into anything but exactly two pieces is skipped, so three parts where one splits
        // into three pieces give a map of two entries.
        for (String part : cookies.split(StringDecoder.decode(new byte[]{}, 92))) {
            if (!TextUtils.isEmpty(part)) {
                String[] pair = part.split(StringCipherKt.decryptToString(new byte[]{}, 33));
                if (pair.length == 2) {
                    // Names are trimmed but values are not, and a repeated name keeps its last
                    // value.
                    map.put(pair[0].trim(), pair[1]);
                }
            }
        }
        return map;
    }

    public boolean saveCookie(CacheItem order, String cookie) {
        // A null order gives a null account, which returns false below.
        String account = order != null ? order.getKey() : null;
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(cookie)) {
            return false;
        }
        try {
            boolean saved = CookieEncryptUtil.encrypt(context, account, cookie);
            // The last account is recorded whenever encrypt returns without throwing, even when it
            // reports false.
            CookieEncryptUtil.updateLastAccount(context, account);
            return saved;
        } catch (Exception e) {
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 241) + e.toString());
            return false;
        }
    }

    // Loads the stored cookies of the current account into the WebView cookie store; the callback is always notified.
    public void updateCookies(CookieCallback callback) {
        String account = null;
        if (callback == null) {
            return;
        }
        CacheItem latestOrder = CookieHelper.parseOrder(StringDecoder.decode(new byte[]{}, 37));
        // When no order is parsed, account stays null and the early return below is taken.
        if (latestOrder != null) {
            String account2 = latestOrder.getKey();
            if (TextUtils.isEmpty(account2)) {
                String account3 = CookieEncryptUtil.getLastAccount(context);
                LOG.i(StringDecoder.decode(new byte[]{}, 54), StringCipherKt.decryptToString(new byte[]{}, 230) + account3);
                // The fallback account is also pushed into AccountHolder so both hold the same
                // last account.
                AccountHolder.getInstance().setLastAccount(account3);
                account = account3;
            } else {
                account = account2;
            }
        }
        if (TextUtils.isEmpty(account)) {
            LOG.i(StringDecoder.decode(new byte[]{}, 124), StringCipherKt.decryptToString(new byte[]{}, 185));
            callback.onComplete();
            return;
        }
        try {
            String cookieString = CookieEncryptUtil.decrypt(context, account);
            if (!TextUtils.isEmpty(cookieString)) {
                CookieManager.getInstance().setAcceptCookie(true);
                for (Map.Entry<String, String> entry : parseCookies(cookieString).entrySet()) {
                    CookieManager.getInstance().setCookie(StringDecoder.decode(new byte[]{}, 198), entry.getKey() + StringDecoder.decode(new byte[]{}, 60) + entry.getValue());
                }
                // flush exists only from API 21 on; older systems persist cookies without it.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().flush();
                }
            }
        } catch (Exception e) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 76) + e.toString());
        } finally {
            // Runs on success, on an empty decrypted string and after an exception, so the
            // callback fires exactly once on this path.
            callback.onComplete();
        }
    }

    public String getLastAccount() {
        return CookieEncryptUtil.getLastAccount(context);
    }

    /**
     * The instance is created when Holder is first loaded, which happens in getInstance.
     */
    public static final class Holder {
        private static final AccountCookieManager instance = new AccountCookieManager();

        public static AccountCookieManager getInstance() {
            return instance;
        }
    }
}
