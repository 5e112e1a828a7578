// Stands in for the anti-fraud SDK's store of the server-given request limit and interval.
package com.vivo.mobilead.antifraud.core.configstore;

public class Limits {
    private static final Limits INSTANCE = new Limits();
    private volatile int limit;
    private volatile int interval;

    public static Limits getInstance() {
        return INSTANCE;
    }

    public void setLimits(int limit, int interval) {
        this.limit = limit;
        this.interval = interval;
    }
}
