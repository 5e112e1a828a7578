// Stands in for the ad SDK's reader of the system's OAID service; no such service is here, so it gives no id.
package com.vivo.mobilead.deviceid.system;

import android.content.Context;

public class SystemIdReader {
    public static String readOaid(Context context) {
        return null;
    }
}
