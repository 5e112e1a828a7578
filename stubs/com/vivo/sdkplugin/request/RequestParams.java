// Stand-in for the sign-in/billing SDK plugin's server-auth request, sent to its service app.
package com.vivo.sdkplugin.request;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

public class RequestParams extends BaseCommand {
    public void setParams(Map<String, String> values) {
        params.putAll(values);
    }
}
