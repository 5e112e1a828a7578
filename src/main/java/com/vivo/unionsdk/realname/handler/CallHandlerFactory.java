/*
 * Selects a handler for an SdkCall by its call name. One specific name maps to
 * RealNameCallHandler, and every other name falls through to LoggingCallHandler.
 */
package com.vivo.unionsdk.realname.handler;

import com.vivo.unionsdk.open.template.SdkCall;

import app.crypto.StringCipherKt;

public class CallHandlerFactory {
    public static CallHandler create(SdkCall call) {
        String name = call.getCall();
        if (name.equals(StringCipherKt.decryptToString(new byte[]{}, 202))) {
            return new RealNameCallHandler();
        }
        return new LoggingCallHandler();
    }
}
