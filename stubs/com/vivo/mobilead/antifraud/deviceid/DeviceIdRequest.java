// Stands in for the anti-fraud SDK's device id request; its server isn't there, so it answers with the id built here.
package com.vivo.mobilead.antifraud.deviceid;

import com.vivo.mobilead.antifraud.VivoAntiFraud;

public class DeviceIdRequest implements Runnable {
    private final DeviceIdProvider provider;
    private final VivoAntiFraud.IDeviceIdCallback callback;

    public DeviceIdRequest(DeviceIdProvider provider, boolean skipCheck, VivoAntiFraud.IDeviceIdCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(provider.getDeviceIdentifier());
        }
    }
}
