// Stand-in for the sign-in/billing SDK's channel to its service app, which isn't there: nothing is delivered.
package com.vivo.unionsdk.cmd;

import android.content.Context;

import com.vivo.unionsdk.remote.SessionHandler;
import com.vivo.unionsdk.utils.LOG;

public class CommandClient {
    private static final CommandClient INSTANCE = new CommandClient();

    public static CommandClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void onInvokerChanged(SessionHandler session) {
    }

    public void sendCommandToServer(String pkg, BaseCommand command) {
        LOG.w("CommandClient", "not delivered, no service app: " + command);
    }

    public boolean checkApkAbility(String feature) {
        return false;
    }

    public void onReceiveServerCommand(int cmd, String info, boolean fromRemote) {
        LOG.w("CommandClient", "no handler for command " + cmd);
    }
}
