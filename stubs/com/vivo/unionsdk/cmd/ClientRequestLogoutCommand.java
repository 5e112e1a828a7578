// Stand-in for the sign-in/billing SDK's ClientRequestLogoutCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ClientRequestLogoutCommand extends BaseCommand {
    public void setCommandParams(int reason) {
        put("reason", reason);
    }
}
