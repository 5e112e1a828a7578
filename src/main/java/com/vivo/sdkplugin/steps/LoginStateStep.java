/*
 * Acts as one pipeline step that asks PluginAuthenticator for an ability check and either passes
 * control on with context.next() or, on failure, sends the user to a client activity instead of
 * continuing. The context must be an SdkPluginSession, because the failure path casts it to reach
 * the activity.
 */
package com.vivo.sdkplugin.steps;

import android.app.Activity;

import com.vivo.sdkplugin.SdkPluginSession;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.core.PluginAuthenticator;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class LoginStateStep implements PluginStep {


    @Override
    public void execute(PluginContext context) {
        LOG.d(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 86));
        // checkApkAbility2 gets a fixed key, and a true result is the only way this step advances
        // the chain.
        boolean verify = PluginAuthenticator.getInstance().checkApkAbility2(StringDecoder.decode(new byte[]{}, 88));

        if (verify) {
            LOG.d(StringDecoder.decode(new byte[]{}, 48), StringCipherKt.decryptToString(new byte[]{}, 81));
            context.next();
        } else {
            LOG.d(StringDecoder.decode(new byte[]{}, 141), StringCipherKt.decryptToString(new byte[]{}, 117));
            // On failure next() is not called, so no later step runs from this call.
            jumpToClient(context);
        }
    }

    // jump to the client activity with request code 1002
    private void jumpToClient(PluginContext context) {
        // The cast throws ClassCastException if the context is some other PluginContext type.
        Activity act = ((SdkPluginSession) context).getActivity();
        HashMap<String, String> clientParams = new HashMap<>();
        // The request code goes in as the string "1002", and the same map is used both to build
        // the URL query and as the jump's extra parameters.
        clientParams.put(StringCipherKt.decryptToString(new byte[]{}, 2), String.valueOf(1002));
        clientParams.put(StringCipherKt.decryptToString(new byte[]{}, 118), StringCipherKt.decryptToString(new byte[]{}, 125));
        JumpUtils.jumpToClientActivity(act, UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 0), clientParams), act.getPackageName(), clientParams);
    }
}
