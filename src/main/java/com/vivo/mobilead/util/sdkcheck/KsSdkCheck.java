/*
 * Returns true only when the version reported by KsAdSDK.getSDKVersion() exactly equals the string
 * produced by StringCipherKt.decryptToString.
 */
package com.vivo.mobilead.util.sdkcheck;

import com.kwad.sdk.api.KsAdSDK;

import app.crypto.StringCipherKt;

public class KsSdkCheck {

    public static boolean matchesKsVersion() {
        String sdkVersion = KsAdSDK.getSDKVersion();
        return StringCipherKt.decryptToString(new byte[]{}, 174).equals(sdkVersion);
    }

}
