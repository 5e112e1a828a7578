// Stand-in for the sign-in/billing SDK's device-id reader; the device's ID service isn't there.
package com.vivo.unionsdk.open;

import android.content.Context;

public class MiitIds {
    public static IdInfo getDeviceAvalidIds(Context context) {
        return null;
    }
}
