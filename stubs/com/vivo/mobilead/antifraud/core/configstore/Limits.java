// Stands in for the anti-fraud SDK's store of the server-given request limits; nothing here reads them.
package com.vivo.mobilead.antifraud.core.configstore;

public class Limits {
    private static final Limits INSTANCE = new Limits();

    public static Limits getInstance() {
        return INSTANCE;
    }

    public void setLimits(int limit, int interval) {
    }
}
