// Stand-in for the sign-in/billing SDK's ShowAssitViewCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ShowAssitViewCommand extends BaseCommand {
    public void setCommandParams(int width, int height, boolean hide, String reason) {
        put("width", width);
        put("height", height);
        put("hide", hide);
        put("reason", reason);
    }
}
