// Stand-in for the sign-in/billing SDK's JumpIndirectCommand to its service app.
package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.open.VivoConstants;

public class JumpIndirectCommand extends BaseCommand {
    public void setParams(VivoConstants.JumpType type) {
        put("type", type);
    }
}
