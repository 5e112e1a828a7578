// Stand-in for the sign-in/billing SDK's step after the cookies load: opens the login page on the main thread.
package com.vivo.unionsdk.client;

import com.vivo.unionsdk.core.CookieCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

public class LoginCallbackTask implements CookieCallback {
    public final LoginTask loginTask;

    public LoginCallbackTask(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onComplete() {
        ThreadUtils.runOnUiThread(new LoginReportTask(this));
    }
}
