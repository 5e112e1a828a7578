package com.sztz.agh.xxy.wqe.xxx;

import android.os.Build;

import app.platform.KvStore;
import sdk.agent.BaseAgent;

public class Utils {

    // The device's brand, model and build fingerprint.
    public static String getEnvironmentInfo() {
        return Build.BRAND + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
    }

    // Whether the user accepted the privacy agreement (see BaseAgent).
    public static boolean isPrivacyAgreed() {
        return KvStore.getBoolean(BaseAgent.KEY_AGREED, false);
    }
}
