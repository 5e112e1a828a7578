/*
 * Sends a message to LogUtil.debug under a decoded tag only while debugEnabled is true,
 * substituting a decoded fallback for a null message so toString cannot fail.
 */
package com.vivo.mobilead.device;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.log.LogUtil;

public final class DebugLog {

    private static boolean debugEnabled = false;

    public static void logDebug(Object message) {
        if (!debugEnabled) {
            return;
        }
        if (message == null) {
            message = StringCipherKt.decryptToString(new byte[]{}, 106);
        }
        LogUtil.debug(StringDecoder.decode(new byte[]{}, 102), message.toString());
    }
}
