/*
 * Validates the session's required inputs in a fixed order and stops at the first one that is
 * missing. If all are present the chain advances with context.next(); otherwise the reason is
 * logged, PluginAuthenticator is told with code 100, and the chain stops.
 */
package com.vivo.sdkplugin.steps;

import android.text.TextUtils;

import com.vivo.sdkplugin.SdkPluginSession;
import com.vivo.unionsdk.core.PluginAuthenticator;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/*
 * 参数检查
 */
public class ParamCheckStep implements PluginStep {

    /**
     * 参数检查
     */
    @Override
    public void execute(PluginContext context) {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 40), StringCipherKt.decryptToString(new byte[]{}, 169));
        SdkPluginSession session = (SdkPluginSession) context;
        // errorMsg stays empty only when every check passes, so its emptiness alone picks the
        // branch below.
        String errorMsg = "";
        //参数检查
        if (TextUtils.isEmpty(session.getClientId())) {
            errorMsg = StringDecoder.decode(new byte[]{}, 160);
        } else if (session.getActivity() == null) {
            errorMsg = StringDecoder.decode(new byte[]{}, 56);
        } else if (session.getCallback() == null) {
            errorMsg = StringDecoder.decode(new byte[]{}, 9);
        } else if (TextUtils.isEmpty(session.getHostId())) {
            errorMsg = StringDecoder.decode(new byte[]{}, 98);
        } else if (TextUtils.isEmpty(session.getToken())) {
            errorMsg = StringCipherKt.decryptToString(new byte[]{}, 49);
        } else if (TextUtils.isEmpty(session.getExtras())) {
            errorMsg = StringDecoder.decode(new byte[]{}, 7);
        }

        //参数检查不通过
        if (!TextUtils.isEmpty(errorMsg)) {
            // A fixed prefix is put before the field-specific message for the log line.
            errorMsg = StringDecoder.decode(new byte[]{}, 68) + errorMsg;
            LOG.i(StringDecoder.decode(new byte[]{}, 80), errorMsg);
            // The same code 100 is reported whichever field was missing, so the specific reason
            // appears only in the log.
            PluginAuthenticator.getInstance().onVerifyFailed(100);
        } else {
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 128), StringCipherKt.decryptToString(new byte[]{}, 173));
            context.next();
        }
    }

}
