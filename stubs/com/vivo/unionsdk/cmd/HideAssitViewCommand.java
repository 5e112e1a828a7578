// Stand-in for the sign-in/billing SDK's HideAssitViewCommand to its service app.
package com.vivo.unionsdk.cmd;

public class HideAssitViewCommand extends BaseCommand {
    public void setCommandParams(long delay, String reason) {
        put("delay", delay);
        put("reason", reason);
    }
}
