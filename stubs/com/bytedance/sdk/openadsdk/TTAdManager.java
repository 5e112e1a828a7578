// Stands in for another ad SDK's manager; that SDK isn't in the app, so it has no version.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {

    public String getSDKVersion() {
        return null;
    }
}
