// Stand-in for the sign-in/billing SDK's command sent back by its service app.
package com.vivo.unionsdk.cmd;

import android.content.Context;

public abstract class Callback extends BaseCommand {
    public Callback(int commandKey) {
        super(commandKey);
    }

    public abstract void doExec(Context context, boolean autoLogin);

    public String getParam(String key) {
        return params.get(key);
    }
}
