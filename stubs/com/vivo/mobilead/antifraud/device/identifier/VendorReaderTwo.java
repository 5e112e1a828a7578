// Stands in for one phone maker's id service reader; no such service is on this device, so it reads no id.
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.Context;

public final class VendorReaderTwo extends DeviceIdReader {
    public VendorReaderTwo(Context context) {
    }

    @Override
    public String getDeviceId() {
        return "";
    }
}
