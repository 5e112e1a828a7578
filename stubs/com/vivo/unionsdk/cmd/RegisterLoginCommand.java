// Stand-in for the sign-in/billing SDK's RegisterLoginCommand to its service app.
package com.vivo.unionsdk.cmd;

public class RegisterLoginCommand extends BaseCommand {
    public void setCommandParams(String account, String token, String nickName, String phone) {
        put("account", account);
        put("token", token);
        put("nickName", nickName);
        put("phone", phone);
    }
}
