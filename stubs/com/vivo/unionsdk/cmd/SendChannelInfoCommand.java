// Stand-in for the sign-in/billing SDK's SendChannelInfoCommand to its service app.
package com.vivo.unionsdk.cmd;

public class SendChannelInfoCommand extends BaseCommand {
    public void setParams(String channel) {
        put("channel", channel);
    }
}
