package com.vivo.unionsdk.client;

import com.vivo.unionsdk.core.LoginManager;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.utils.SafetyTask;

import oo0o0o.ooOO0oo.ooOO0oo.OOoooo0.OOoooo0.OOoooo0;
import oo0o0o.ooOO0oo.ooOO0oo.OOoooo0.OOoooo0.ooOO0oo;

public class LoginReportTask extends SafetyTask {
    public final LoginCallbackTask loginCallbackTask;

    public LoginReportTask(LoginCallbackTask callbackTask) {
        this.loginCallbackTask = callbackTask;
    }

    @Override
    public void doTask() {
        LoginManager.getInstance().openWebUrl(
                loginCallbackTask.loginTask.activity,
                ooOO0oo.OOoooo0(new byte[]{}, 253),
                0);
        StatReporter.reportParams(
                loginCallbackTask.loginTask.activity,
                OOoooo0.OOoooo0(new byte[]{}, 110));
    }
}
