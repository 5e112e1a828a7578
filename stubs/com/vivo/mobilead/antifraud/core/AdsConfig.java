// Stands in for the anti-fraud SDK's server-given config: its retry limit and whether it is active.
package com.vivo.mobilead.antifraud.core;

public class AdsConfig {
    private int retryLimit;
    private boolean active;

    public int getRetryLimit() {
        return retryLimit;
    }

    public boolean isActive() {
        return active;
    }
}
