// Stands in for the anti-fraud SDK's device fingerprint: builds it from the device facts the SDK's collectors read, and keeps the last one built.
package com.vivo.mobilead.antifraud.deviceid;

import android.os.Build;

import com.vivo.mobilead.antifraud.cellinfo.BatteryReader;
import com.vivo.mobilead.antifraud.cellinfo.FieldCollector;
import com.vivo.mobilead.antifraud.cellinfo.PackageSignatures;

import org.json.JSONObject;

public class DeviceIdCache {
    private static final DeviceIdCache INSTANCE = new DeviceIdCache();
    private volatile String cachedId;

    public static DeviceIdCache getInstance() {
        return INSTANCE;
    }

    public String getCachedId() {
        return cachedId;
    }

    /** flags: bit 0 test mode, bit 1 config active. */
    public String buildDeviceId(int flags) {
        try {
            JSONObject json = new JSONObject();
            json.put("flags", flags);
            json.put("model", Build.MODEL);
            json.put("battery", new JSONObject(BatteryReader.readBatteryInfo()));
            json.put("fields", new JSONObject(FieldCollector.collectFields((flags & 1) != 0)));
            json.put("app", new JSONObject(PackageSignatures.getAppInfoMap()));
            cachedId = json.toString();
            return cachedId;
        } catch (Exception e) {
            return "";
        }
    }
}
