// Stands in for the ad SDK's exit float manager: holds whether the exit float is enabled.
package com.vivo.mobilead.unified.exitFloat;

public class ExitFloatManager {
    private static final ExitFloatManager INSTANCE = new ExitFloatManager();
    private volatile boolean enabled = true;

    public static ExitFloatManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
