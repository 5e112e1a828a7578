// Stand-in for the ad SDK's settings store: the SDK's shared preferences in the app's context.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsManager {
    public static SharedPreferences getPreferences() {
        return SdkManager.getInstance().getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
