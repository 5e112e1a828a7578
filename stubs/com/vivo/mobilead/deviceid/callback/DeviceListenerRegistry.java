// Stands in for the ad SDK's registry of device id listeners; no id service is here, so no result is delivered.
package com.vivo.mobilead.deviceid.callback;

import android.content.Context;

import com.vivo.mobilead.device.IdCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceListenerRegistry {
    private static final List<IdCallback> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(Context context, IdCallback callback) {
        if (callback != null && !LISTENERS.contains(callback)) {
            LISTENERS.add(callback);
        }
    }
}
