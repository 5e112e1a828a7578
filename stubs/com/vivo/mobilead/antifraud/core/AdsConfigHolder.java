// Stands in for the anti-fraud SDK's holder of the server-given config; the server isn't there, so it holds none.
package com.vivo.mobilead.antifraud.core;

public class AdsConfigHolder {
    private static final AdsConfigHolder INSTANCE = new AdsConfigHolder();
    private volatile AdsConfig adsConfig;

    public static AdsConfigHolder getInstance() {
        return INSTANCE;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }
}
