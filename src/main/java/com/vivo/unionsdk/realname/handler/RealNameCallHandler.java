/*
 * Runs a real-name query on the SDK client and reports the typed result back as a string map
 * through the call's SdkCallback.
 */
package com.vivo.unionsdk.realname.handler;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class RealNameCallHandler implements CallHandler {
    @Override
    public void handle(ISdkClient sdkClient, SdkCall call) {
        // The call's context must be an Activity, or the cast fails.
        sdkClient.getRealNameInfo((Activity) call.getContext(), new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoFailed() {
                // On failure, only the success flag is set to "false", with no real-name or age
                // entries.
                Map<String, String> callResult = new HashMap<String, String>();
                callResult.put(StringCipherKt.decryptToString(new byte[]{}, 66), String.valueOf(false));
                call.getCallback().onSdkResult(callResult);
            }

            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Map<String, String> callResult = new HashMap<String, String>();
                // On success, the flag is set to "true" and both values are added as strings, for
                // example true and 18 become "true" and "18".
                callResult.put(StringDecoder.decode(new byte[]{}, 30), String.valueOf(true));
                callResult.put(StringCipherKt.decryptToString(new byte[]{}, 183), String.valueOf(isRealName));
                callResult.put(StringCipherKt.decryptToString(new byte[]{}, 169), String.valueOf(age));
                call.getCallback().onSdkResult(callResult);
            }
        });
    }
}
