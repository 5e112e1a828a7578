// Stand-in for the ad SDK's device info: reads the build and app facts; vendor ids and media settings from services that aren't there are empty or off.
package com.vivo.mobilead.util;

import android.os.Build;

import com.vivo.mobilead.manager.SdkManager;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public String getOaid() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getMqCid() {
        return "";
    }

    public String getSsoId() {
        return "";
    }

    public String getAppPackage() {
        return SdkManager.getInstance().getContext() == null ? "" : SdkManager.getInstance().getContext().getPackageName();
    }

    public String getRomVersion() {
        return Build.DISPLAY;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getBuildId() {
        return Build.ID;
    }

    public int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public boolean hasCustomController() {
        return false;
    }

    public boolean isPhoneStateAllowed() {
        return true;
    }

    public boolean isConfigEnabled() {
        return false;
    }
}
