// Stand-in for the sign-in/billing SDK's SendCompleteOrderCommand to its service app.
package com.vivo.unionsdk.cmd;

public class SendCompleteOrderCommand extends BaseCommand {
    public void setParams(String transNos) {
        put("transNos", transNos);
    }
}
