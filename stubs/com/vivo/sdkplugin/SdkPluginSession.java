// Stand-in for the sign-in/billing SDK plugin's verification session: runs its steps in order, then reports success.
package com.vivo.sdkplugin;

import android.app.Activity;

import com.vivo.sdkplugin.steps.LoginStateStep;
import com.vivo.sdkplugin.steps.ParamCheckStep;
import com.vivo.sdkplugin.steps.PluginContext;
import com.vivo.sdkplugin.steps.PluginStep;
import com.vivo.sdkplugin.steps.ServerAuthStep;
import com.vivo.unionsdk.core.PluginAuthenticator;
import com.vivo.unionsdk.open.AuthenticCallback;

public class SdkPluginSession implements PluginContext {
    private final PluginStep[] steps = {new ParamCheckStep(), new LoginStateStep(), new ServerAuthStep()};
    private int index = -1;
    private final AuthenticCallback callback;
    private final Activity activity;
    private final String clientId;
    private final String hostId;
    private final String token;
    private final String extras;

    private SdkPluginSession(AuthenticCallback callback, Activity activity, String clientId, String hostId, String token, String extras) {
        this.callback = callback;
        this.activity = activity;
        this.clientId = clientId;
        this.hostId = hostId;
        this.token = token;
        this.extras = extras;
    }

    public static SdkPluginSession create(AuthenticCallback callback, Activity activity, String clientId, String hostId, String token, String extras) {
        return new SdkPluginSession(callback, activity, clientId, hostId, token, extras);
    }

    public void launch() {
        index = -1;
        next();
    }

    @Override
    public void next() {
        index++;
        if (index < steps.length) {
            steps[index].execute(this);
        } else {
            PluginAuthenticator.getInstance().onVerifySuccess();
        }
    }

    public AuthenticCallback getCallback() { return callback; }
    public Activity getActivity() { return activity; }
    public String getClientId() { return clientId; }
    public String getHostId() { return hostId; }
    public String getToken() { return token; }
    public String getExtras() { return extras; }
}
