// Stands in for another ad SDK's entry point; that SDK isn't in the app, so it reports no version.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
