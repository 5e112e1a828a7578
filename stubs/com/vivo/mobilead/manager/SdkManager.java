// Stand-in for the ad SDK's manager: gives the application's context, as the SDK holds it once set up.
package com.vivo.mobilead.manager;

import android.app.ActivityThread;
import android.content.Context;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }

    /** The SDK's version isn't known here. */
    public String getVersion() {
        return "";
    }

    /** No media app id was set up. */
    public String getAppId() {
        return null;
    }
}
