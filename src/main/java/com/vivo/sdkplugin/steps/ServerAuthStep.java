/*
 * Sends the session's client id, host id, token and extras to the server through UnionSdkManager
 * and lets the result callback decide whether the chain goes on. Result 0 advances the session,
 * -500 sends the user to a client activity, and any other code goes to the session callback's
 * verifyFailed. The activity is dereferenced without a null check, so it must be set before this
 * step runs.
 */
package com.vivo.sdkplugin.steps;

import android.app.Activity;

import com.vivo.sdkplugin.SdkPluginSession;
import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.sdkplugin.request.RequestParams;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ServerAuthStep implements PluginStep {

    @Override
    public void execute(PluginContext context) {
        LOG.d(StringDecoder.decode(new byte[]{}, 41), StringCipherKt.decryptToString(new byte[]{}, 176));

        // session is final so the anonymous callback can capture it and later continue, redirect
        // or fail through it.
        final SdkPluginSession session = (SdkPluginSession) context;
        // The package name is read up front and passed as the last argument of the send call.
        String apkName = session.getActivity().getPackageName();

        String userId = session.getClientId();
        String hostId = session.getHostId();
        String token = session.getToken();
        String extra = session.getExtras();
        RequestParams pm = new RequestParams();
        // HashMap accepts null values, so this step itself does not reject a missing field; each
        // value is stored under a fixed key as it is.
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 55), userId);
        params.put(StringDecoder.decode(new byte[]{}, 214), hostId);
        params.put(StringDecoder.decode(new byte[]{}, 25), token);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 28), extra);
        pm.setParams(params);

        UnionSdkManager.getInstance().sendCommandWithVibrate(pm, new ResultCallback() {

            @Override
            public void onResult(int errorCode) {

                // Only the exact code 0 advances; any other value, such as 1, goes to one of the
                // branches below.
                if (errorCode == 0) {
                    session.next();
                } else if (errorCode == -500) {
                    // jump to the client activity with request code 1002
                    Activity act = session.getActivity();
                    HashMap<String, String> clientParams = new HashMap<>();
                    // Request code "1002" is stored as a string, and the map is used both for the
                    // URL query and as the jump's extra parameters.
                    clientParams.put(StringCipherKt.decryptToString(new byte[]{}, 198), String.valueOf(1002));
                    clientParams.put(StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 137));
                    JumpUtils.jumpToClientActivity(act, UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 37), clientParams), act.getPackageName(), clientParams);
                } else {
                    // getCallback() is not null-checked here, and the error code is passed through
                    // unchanged, so -1 arrives as -1.
                    session.getCallback().verifyFailed(errorCode);
                }
            }
        }, apkName);
    }
}
