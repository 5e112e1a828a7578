// Stand-in for the sign-in/billing SDK's RoleInfoReportCommand to its service app.
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoRoleInfo;

public class RoleInfoReportCommand extends BaseCommand {
    public void setCommandParams(VivoRoleInfo roleInfo) {
        put("roleInfo", roleInfo);
    }
}
