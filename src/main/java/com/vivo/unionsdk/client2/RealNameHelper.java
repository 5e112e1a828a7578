/*
 * Queries real-name status by issuing a named SdkCall and converting its string-map result back
 * into typed callbacks. The map's success flag decides between onGetRealNameInfoSucc and
 * onGetRealNameInfoFailed.
 */
package com.vivo.unionsdk.client2;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.Helpers;

import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class RealNameHelper {
    public static void queryRealName(Activity context, final VivoRealNameInfoCallback callback) {
        SdkCallback c =  new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> callResult) {
                // A missing or unparsable success flag counts as false, so the failure callback
                // fires.
                if (Helpers.stringToBoolean(callResult.get(StringCipherKt.decryptToString(new byte[]{}, 39)), false)) {
                    boolean isRealName = Helpers.stringToBoolean(callResult.get(StringDecoder.decode(new byte[]{}, 138)), false);
                    // If the age entry is absent or not numeric, 0 is passed; a missing real-name
                    // entry likewise yields false.
                    int age = Helpers.stringToInt(callResult.get(StringCipherKt.decryptToString(new byte[]{}, 166)), 0);
                    callback.onGetRealNameInfoSucc(isRealName, age);
                } else {
                    callback.onGetRealNameInfoFailed();
                }
            }
        };
        // The activity is attached as the call's context, which the handler on the other side
        // casts back to Activity.
        SdkCall.newCall(StringDecoder.decode(new byte[]{}, 38)).withContext(context).setCallback(c).call();
    }
}
