// Stands in for the SDK download manager's global settings.
package com.vivo.ic.dm;

public class GlobalConfigManager {
    private static final GlobalConfigManager INSTANCE = new GlobalConfigManager();

    private int concurrentDownloadsAllowed;

    public static GlobalConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConcurrentDownloadsAllowed(int count) {
        concurrentDownloadsAllowed = count;
    }
}
