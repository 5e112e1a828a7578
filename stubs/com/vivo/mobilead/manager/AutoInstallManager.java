// Stand-in for the ad SDK's auto-install switch: it is turned on by the ad server, which isn't there, so it is off.
package com.vivo.mobilead.manager;

public class AutoInstallManager {
    private static final AutoInstallManager INSTANCE = new AutoInstallManager();

    public static AutoInstallManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
