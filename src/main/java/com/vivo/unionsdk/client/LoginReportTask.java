/*
 * Opens a web page for the login flow and then sends a statistics event. The task gets its
 * activity from the login callback task passed in, and the page is opened before the event is
 * reported.
 */
package com.vivo.unionsdk.client;

import com.vivo.unionsdk.core.LoginManager;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.SafetyTask;

import app.crypto.StringDecoder;
import app.crypto.StringCipherKt;

public class LoginReportTask extends SafetyTask {
    /**
     * Source of the activity, reached through its loginTask, that both calls in doTask use.
     */
    public final LoginCallbackTask loginCallbackTask;

    public LoginReportTask(LoginCallbackTask callbackTask) {
        this.loginCallbackTask = callbackTask;
    }

    @Override
    public void doTask() {
        // Mode 0 is passed through to LoginManager.openWebUrl unchanged.
        LoginManager.getInstance().openWebUrl(
                loginCallbackTask.loginTask.activity,
                StringCipherKt.decryptToString(new byte[]{}, 253),
                0);
        StatReporter.reportParams(
                loginCallbackTask.loginTask.activity,
                StringDecoder.decode(new byte[]{}, 110));
    }
}
