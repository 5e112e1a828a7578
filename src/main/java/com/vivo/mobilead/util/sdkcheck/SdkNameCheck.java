/*
 * Returns true only when SdkInfo.getSdkName() exactly equals the string produced by
 * StringCipherKt.decryptToString.
 */
package com.vivo.mobilead.util.sdkcheck;

import app.crypto.StringCipherKt;

import app.sdk.SdkInfo;

public class SdkNameCheck {

    public static boolean matchesSdkName() {
        String sdkName = SdkInfo.getSdkName();
        return StringCipherKt.decryptToString(new byte[]{}, 229).equals(sdkName);
    }

}
