/*
 * Handles callback 50202. Only when autoLogin is true does it read two parameters, log them, parse
 * the second as an integer and pass the result to UnionSdkManager.dispatchResultCallback. When
 * autoLogin is false, nothing is dispatched.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;

import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class StatusCallback extends Callback {

    public StatusCallback() {
        super(50202);
    }

    @Override
    public void doExec(Context context, boolean autoLogin) {
        // 解析失败时回调 104，其余错误回调 103
        int value = 103;
        if (autoLogin) {
            try {
                String ident = getParam(StringCipherKt.decryptToString(new byte[]{}, 13));
                String extraInfo = getParam(StringCipherKt.decryptToString(new byte[]{108, 117, 79, 88, 47, 53, 114, 48, 103, 79, 109, 75, 50, 76, 51, 79, 117, 57, 101, 106, 52, 73, 47, 114, 106, 103, 61, 61, 10}, 247));
                String tag = StringCipherKt.decryptToString(new byte[]{}, 92);
                LOG.d(tag, StringDecoder.decode(new byte[]{}, 122) + ident + StringCipherKt.decryptToString(new byte[]{}, 152) + extraInfo);
                // Integer.valueOf throws NumberFormatException for null or non-numeric text such
                // as "abc", which leads to 104; an input of "42" dispatches 42.
                value = Integer.valueOf(extraInfo);
            } catch (Exception exc) {
                value = 104;
                LOG.e(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 34) + exc);
            } finally {
                // Because this runs in finally, each call with autoLogin true dispatches exactly
                // one value, either the parsed one or 104.
                UnionSdkManager.getInstance().dispatchResultCallback(value);
            }
        }
    }

}
