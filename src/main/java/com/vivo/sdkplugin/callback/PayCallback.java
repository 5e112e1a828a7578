/*
 * Handles callback 50203 by building a VivoPayInfo from the callback's named parameters and
 * passing it to UnionSdkManager.notifyPayListener. buildPayInfo first reads an identifying
 * parameter and builds the info only when that parameter equals one expected value. In every other
 * case it returns null, and the listener still receives that null.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PayCallback extends Callback {

    public PayCallback() {
        super(50203);
    }

    @Override
    public void doExec(Context context, boolean autoLogin) {
        VivoPayInfo info = buildPayInfo();
        UnionSdkManager.getInstance().notifyPayListener(info);
    }

    private VivoPayInfo buildPayInfo() {
        String ident = getParam(StringDecoder.decode(new byte[]{}, 71));
        String msg = StringCipherKt.decryptToString(new byte[]{}, 137) + ident;
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 39), msg);
        // TextUtils.equals handles null, so a missing identifying parameter gives a null result
        // instead of an exception.
        if (TextUtils.equals(ident, StringDecoder.decode(new byte[]{}, 242))) {
            VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
            // Each field is copied straight from a callback parameter with no checks, so a missing
            // parameter reaches the builder as whatever getParam returns.
            builder.setAppId(getParam(StringDecoder.decode(new byte[]{}, 131)));
            builder.setCpOrderNo(getParam(StringCipherKt.decryptToString(new byte[]{}, 116)));
            builder.setProductName(getParam(StringCipherKt.decryptToString(new byte[]{}, 87)));
            builder.setProductDesc(getParam(StringDecoder.decode(new byte[]{}, 39)));
            builder.setOrderAmount(getParam(StringCipherKt.decryptToString(new byte[]{}, 154)));
            builder.setVivoSignature(getParam(StringCipherKt.decryptToString(new byte[]{}, 243)));
            builder.setExtUid(getParam(StringCipherKt.decryptToString(new byte[]{}, 67)));
            builder.setNotifyUrl(getParam(StringCipherKt.decryptToString(new byte[]{}, 168)));
            builder.setExpireTime(getParam(StringDecoder.decode(new byte[]{}, 251)));
            // The first extra parameter has a fixed value, while the second carries the order type
            // read from the callback.
            builder.appendExtParams(StringDecoder.decode(new byte[]{}, 229), StringCipherKt.decryptToString(new byte[]{}, 69));
            String orderType = getParam(StringDecoder.decode(new byte[]{}, 79));
            builder.appendExtParams(StringDecoder.decode(new byte[]{}, 107), orderType);
            builder.setExtInfo(getParam(StringCipherKt.decryptToString(new byte[]{}, 145)));
            return builder.build();
        }

        return null;
    }

}
