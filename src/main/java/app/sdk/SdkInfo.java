/*
 * Returns the sdk_name value read from SdkConfig's settings.
 */
package app.sdk;

import sdk.platform.core.service.config.SdkConfig;

public class SdkInfo {

    public static String getSdkName() {
        return SdkConfig.getInstance().getConfigValue("sdk_name");
    }
}
