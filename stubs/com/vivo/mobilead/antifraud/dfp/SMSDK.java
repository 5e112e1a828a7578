// Stands in for the anti-fraud SDK's decoder of stored ids; the ids here are stored as they are, so it gives them back unchanged.
package com.vivo.mobilead.antifraud.dfp;

public class SMSDK {
    public static String xx6(String value, String key) {
        return value;
    }
}
