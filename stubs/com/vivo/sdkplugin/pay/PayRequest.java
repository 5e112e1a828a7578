// Stand-in for the sign-in/billing SDK plugin's request for pay details, sent to its service app.
package com.vivo.sdkplugin.pay;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

public class PayRequest extends BaseCommand {
    public void setExtras(Map<String, String> extras) {
        params.putAll(extras);
    }
}
