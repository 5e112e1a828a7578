// Stand-in for the sign-in/billing SDK's VivoUnionCommand to its service app.
package com.vivo.unionsdk.cmd;

public class VivoUnionCommand extends BaseCommand {
    public void setCommandParams(String cmd, String args) {
        put("cmd", cmd);
        put("args", args);
    }
}
