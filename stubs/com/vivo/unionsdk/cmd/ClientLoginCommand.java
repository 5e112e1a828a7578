// Stand-in for the sign-in/billing SDK's ClientLoginCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ClientLoginCommand extends BaseCommand {
    public void setCommandParams(String userId, boolean fresh) {
        put("userId", userId);
        put("fresh", fresh);
    }
}
