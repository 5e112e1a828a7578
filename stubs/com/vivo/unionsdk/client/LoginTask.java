// Stand-in for the sign-in/billing SDK's login start: loads the stored cookies, then goes on in LoginCallbackTask.
package com.vivo.unionsdk.client;

import android.app.Activity;

import com.vivo.unionsdk.core.AccountCookieManager;
import com.vivo.unionsdk.utils.SafetyTask;

public class LoginTask extends SafetyTask {
    public final UnionSdkImpl client;
    public final Activity activity;

    public LoginTask(UnionSdkImpl client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void doTask() {
        AccountCookieManager.getInstance(activity).updateCookies(new LoginCallbackTask(this));
    }
}
