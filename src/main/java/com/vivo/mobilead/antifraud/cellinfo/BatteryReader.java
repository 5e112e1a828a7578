/*
 * Reads five integer extras from the last sticky broadcast that matches one decoded action, and
 * returns them in a map under five decoded keys. The context comes from
 * AppContextHolder.appContext, so that holder must be set first. Exceptions are caught and the map
 * built so far is returned, which is usually empty.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import com.vivo.mobilead.antifraud.report.AppContextHolder;

public final class BatteryReader {
    public static Map<String, Integer> readBatteryInfo() {
        int intExtra;
        int intExtra2;
        int intExtra3;
        int intExtra4;
        int intExtra5;
        Map hashMap = new HashMap();
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return hashMap;
        }
        try {
            // Sticky broadcast: registering a null receiver returns the last intent
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(new byte[] {},205)));
            // No matching broadcast has been sent yet, so there is nothing to read.
            if (registerReceiver == null) {
                return hashMap;
            }
            intExtra = registerReceiver.getIntExtra(StringCipherKt.decryptToString(new byte[] {},190), 0);
            intExtra2 = registerReceiver.getIntExtra(StringDecoder.decode(new byte[] {},184), 0);
            // This extra defaults to 100 when it is absent, and the other four default to 0, so a
            // missing extra looks the same as a real value equal to its default.
            intExtra3 = registerReceiver.getIntExtra(StringDecoder.decode(new byte[] {},147), 100);
            intExtra4 = registerReceiver.getIntExtra(StringDecoder.decode(new byte[] {},247), 0);
            intExtra5 = registerReceiver.getIntExtra(StringDecoder.decode(new byte[] {},152), 0);
            try {
                // All five reads finish before any put, so a failure while reading returns an
                // empty map, while a failure here keeps the entries already added.
                hashMap.put(StringCipherKt.decryptToString(new byte[] {},78), Integer.valueOf(intExtra));
                hashMap.put(StringDecoder.decode(new byte[] {},221), Integer.valueOf(intExtra2));
                hashMap.put(StringDecoder.decode(new byte[] {},168), Integer.valueOf(intExtra3));
                hashMap.put(StringDecoder.decode(new byte[] {},86), Integer.valueOf(intExtra4));
                hashMap.put(StringCipherKt.decryptToString(new byte[] {},65), Integer.valueOf(intExtra5));
            } catch (Exception e) {
                return hashMap;
            }
        } catch (Exception e2) {
            return hashMap;
        }
        return hashMap;
    }
}
