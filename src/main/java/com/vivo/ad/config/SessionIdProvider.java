/*
 * Returns the stored ID while it is within the expiry interval, and otherwise starts a new ID
 * through ConfigSync and returns the new tag at once. The method is synchronized, so reads and
 * writes from concurrent callers do not interleave.
 */
package com.vivo.ad.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class SessionIdProvider {

    public static synchronized String getSessionId(Context context, SharedPreferences prefs) {
        AdPrefs adPrefs = AdPrefs.create(context, prefs);
        long startTime = System.currentTimeMillis();
        String storedId = adPrefs.getStoredId();
        long lastAccessTime = adPrefs.getLastTimestamp();
        // Elapsed time is counted in whole seconds and made positive, so a clock set backwards
        // still counts as elapsed. A missing timestamp reads as 0 and gives a very large value.
        long elapsedSeconds = Math.abs(startTime - lastAccessTime) / 1000L;
        // With the default intervals of 14400 and 28800 seconds, an ID 5 hours old (18000 s) is
        // kept and its timestamp refreshed. One 2 hours old is returned unchanged, and one 9 hours
        // old is replaced.
        if (!TextUtils.isEmpty(storedId) && elapsedSeconds <= adPrefs.getExpiryInterval()) {
            if (elapsedSeconds > adPrefs.getRefreshInterval()) {
                adPrefs.saveTimestamp(startTime);
                if (DebugLog.debugEnabled) {
                    DebugLog.logInfo(StringCipherKt.decryptToString(new byte[]{}, 16),
                            StringCipherKt.decryptToString(new byte[]{}, 141) + storedId +
                            StringDecoder.decode(new byte[]{}, 129) + lastAccessTime +
                            StringCipherKt.decryptToString(new byte[]{}, 206) + adPrefs.getRefreshInterval());
                }
                return storedId;
            }
            if (DebugLog.debugEnabled) {
                DebugLog.logInfo(StringCipherKt.decryptToString(new byte[]{}, 165),
                        StringDecoder.decode(new byte[]{}, 43) + storedId +
                                StringDecoder.decode(new byte[]{}, 132) + lastAccessTime +
                                StringDecoder.decode(new byte[]{}, 67) + adPrefs.getRefreshInterval());
            }

            return storedId;
        }
        // Reached when no ID is stored or it has expired. The returned tag is already saved, while
        // the config call runs in the background.
        storedId = ConfigSync.scheduleRequest(context, adPrefs, startTime);
        if (DebugLog.debugEnabled) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, 49),
                    StringDecoder.decode(new byte[]{}, 15) + storedId +
                            StringCipherKt.decryptToString(new byte[]{}, 247) + lastAccessTime +
                            StringCipherKt.decryptToString(new byte[]{}, 93) + adPrefs.getExpiryInterval());
        }
        return storedId;
    }
}
