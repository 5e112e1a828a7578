// Stand-in for the sign-in/billing SDK's dynamically loaded client, which isn't there.
package com.vivo.unionsdk.dynamic.client.internal;

public class DynamicClient {
    private static final DynamicClient INSTANCE = new DynamicClient();
    private boolean available = false;

    public static DynamicClient getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return false;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getVersion() {
        return 0;
    }
}
