// Stand-in for the sign-in/billing SDK's command server; no client registered an app type with it.
package com.vivo.unionsdk.cmd;

import android.content.Context;

public class CommandServer {
    private static final CommandServer INSTANCE = new CommandServer();

    public static CommandServer getInstance(Context context) {
        return INSTANCE;
    }

    public int getAppType(String pkg) {
        return -1;
    }
}
