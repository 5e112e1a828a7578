/*
 * Picks one identifier reader by matching the lowercased device manufacturer against a chain of
 * decoded substrings, then delegates identifier lookups to it. It also takes a snapshot of battery
 * fields. The constructor runs the match once and stores the result in provider, and getDeviceId
 * only forwards to it with a fixed timeout. getBatteryStatus is static and reads from
 * AppContextHolder.appContext rather than the instance context.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class DeviceIdManager {

    private Context context;
    /**
     * Passed unchanged to provider.getDeviceId(long) on every lookup; the name gives the unit as
     * milliseconds.
     */
    private static final long timeoutMillis = 150L;
    /**
     * Stays null when the context was null or no manufacturer substring matched; getDeviceId
     * treats that as "no identifier".
     */
    private DeviceIdReader provider;

    /**
     * Leaves both context and provider null, so getDeviceId on such an instance always returns an
     * empty string.
     */
    public DeviceIdManager() {
    }

    public DeviceIdManager(Context context) {
        this.context = context;
        DeviceIdReader reader = null;
        if (context != null) {
            // Lowercased once so every contains check below compares against the same value.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            // The chain stops at the first substring found, so order decides the reader when a
            // manufacturer name contains more than one pattern. No match leaves reader null.
            if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 65))) {
                reader = new VendorReaderOne(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 6))) {
                reader = new VendorReaderTwo(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 142))) {
                reader = new VendorReaderThree(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 201))) {
                reader = new VendorReaderFive(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 206))) {
                reader = new VendorReaderFour(context);
            } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 6))) {
                reader = new VendorReaderSix(context);
            } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 147))) {
                reader = new VendorReaderSeven(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 137))) {
                reader = new VendorReaderEight(context);
            } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 189))) {
                reader = new ContentProviderIdReader(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 80))) {
                reader = new ReflectiveIdReader(context);
            } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 107))) {
                reader = new ServiceBinderIdReader(context);
            }
        }
        this.provider = reader;
    }

   /**
     * 获取设备id
     */
    public final String getDeviceId() {
        // Returns an empty string instead of null when no reader was chosen, the same fallback the
        // readers themselves use.
        if (provider == null){
            return "";
        }
        return provider.getDeviceId(timeoutMillis);
    }

    /**
     * 创建方法
     */
    private DeviceIdReader createProvider() {
        // Same null-context guard as the constructor; without a context no reader can be built, so
        // null is returned.
        if (context == null) {
            return null;
        }

        DeviceIdReader reader = null;
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Same else-if structure as the constructor with its own decoded substrings, returning the
        // reader instead of storing it.
        if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 146))) {
            reader = new VendorReaderOne(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 99))) {
            reader = new VendorReaderTwo(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 184))) {
            reader = new VendorReaderThree(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 222))) {
            reader = new VendorReaderFive(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 14))) {
            reader = new VendorReaderFour(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 144))) {
            reader = new VendorReaderSix(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 188))) {
            reader = new VendorReaderSeven(context);
        } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 33))) {
            reader = new VendorReaderEight(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 197))) {
            reader = new ContentProviderIdReader(context);
        } else if (manufacturer.contains(StringCipherKt.decryptToString(new byte[]{}, 101))) {
            reader = new ReflectiveIdReader(context);
        } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 252))) {
            reader = new ServiceBinderIdReader(context);
        }
        return reader;
    }

    /**
     * The returned map can be empty: it stays empty when no application context is set, when no
     * sticky battery intent is available, or when reading the extras throws.
     */
    public static Map<String, Integer> getBatteryStatus() {

        Map<String, Integer> map = new HashMap<String, Integer>();
        if (AppContextHolder.appContext == null) {
            return map;
        }
        Intent batteryStatus;
        try {
            // Registering a null receiver only returns the current sticky intent for the filter's
            // action without subscribing, so nothing has to be unregistered afterwards.
            batteryStatus = AppContextHolder.appContext.registerReceiver(null,
                    new IntentFilter(StringDecoder.decode(new byte[]{}, 95)));
            if (batteryStatus == null) {
                return map;
            }
            int status = batteryStatus.getIntExtra(StringCipherKt.decryptToString(new byte[]{}, 19), 0);
            int health = batteryStatus.getIntExtra(StringCipherKt.decryptToString(new byte[]{}, 61), 0);
            // Level defaults to 100 when the extra is absent, while the other four fields default
            // to 0.
            int level = batteryStatus.getIntExtra(StringCipherKt.decryptToString(new byte[]{}, 189), 100);
            int plugged = batteryStatus.getIntExtra(StringCipherKt.decryptToString(new byte[]{}, 227), 0);

            int voltage = batteryStatus.getIntExtra(StringCipherKt.decryptToString(new byte[]{}, 138), 0);

            // All five reads complete before the first put, so the map gets either all five
            // entries or none from the reads.
            map.put(StringDecoder.decode(new byte[]{}, 103), status);
            map.put(StringDecoder.decode(new byte[]{}, 64), health);
            map.put(StringCipherKt.decryptToString(new byte[]{}, 7), level);
            map.put(StringCipherKt.decryptToString(new byte[]{}, 213), plugged);
            map.put(StringDecoder.decode(new byte[]{}, 91), voltage);
        } catch (Exception e) {
            return map;
        }
        return map;
    }
}
