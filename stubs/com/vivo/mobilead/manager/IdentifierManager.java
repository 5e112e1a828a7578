// Stand-in for the ad SDK's device-identifier service: that service isn't there, so no id is had.
package com.vivo.mobilead.manager;

public class IdentifierManager {
    private static final IdentifierManager INSTANCE = new IdentifierManager();

    public static IdentifierManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return "";
    }
}
