// Stands in for the ad SDK's exit float manager; nothing here reads its setting.
package com.vivo.mobilead.unified.exitFloat;

public class ExitFloatManager {
    private static final ExitFloatManager INSTANCE = new ExitFloatManager();

    public static ExitFloatManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
    }
}
