// Stand-in for the sign-in/billing SDK's JumpCommand to its service app.
package com.vivo.unionsdk.cmd;

import android.app.Activity;

import java.util.Map;

public class JumpCommand extends BaseCommand {
    public JumpCommand(Activity activity, int type, Map<String, String> extras) {
        put("type", type);
        if (extras != null) {
            params.putAll(extras);
        }
    }
}
