// Stands in for another ad SDK's entry point; that SDK isn't in the app, so it reports no version.
package com.kwad.sdk.api;

public class KsAdSDK {

    public static String getSDKVersion() {
        return null;
    }
}
