// Stand-in for the ad SDK's per-channel config: it comes from the ad server, which isn't there, so it is empty.
package com.vivo.mobilead.util;

public class ConfigUtils {
    private static final ConfigUtils INSTANCE = new ConfigUtils();

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }

    public String getConfig(int channelType) {
        return "";
    }
}
