/*
 * Returns true only when the version reported through TTAdSdk.getAdManager().getSDKVersion()
 * exactly equals the string produced by StringDecoder.decode.
 */
package com.vivo.mobilead.util.sdkcheck;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.crypto.StringDecoder;

public class TtSdkCheck {

    public static boolean matchesTtVersion() {
        String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        return StringDecoder.decode(new byte[]{}, 217).equals(sdkVersion);
    }

}
