// Stand-in for the sign-in/billing SDK's GameVibrateCommand to its service app.
package com.vivo.unionsdk.cmd;

public class GameVibrateCommand extends BaseCommand {
    public void setEffectID(int effectId) {
        put("effectId", effectId);
    }
}
