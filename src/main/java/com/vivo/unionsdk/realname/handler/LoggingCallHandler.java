/*
 * Fallback handler for calls with unrecognised names; it only logs an error naming the call.
 */
package com.vivo.unionsdk.realname.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class LoggingCallHandler implements CallHandler {
    @Override
    public void handle(ISdkClient client, SdkCall sdkCall) {
        // The client is not used and the call's callback is never invoked, so a caller waiting on
        // it receives no result.
        LOG.e(StringDecoder.decode(new byte[]{}, 100), StringCipherKt.decryptToString(new byte[]{}, 62) + sdkCall.getCall());
    }
}
