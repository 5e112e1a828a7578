// Stand-in for the sign-in/billing SDK's ShowCoolLightCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ShowCoolLightCommand extends BaseCommand {
    public void setLevel(int level) {
        put("level", level);
    }
}
