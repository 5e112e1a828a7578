// Stands in for the ad SDK's registry of APK download tasks, keyed by download URL.
package com.vivo.mobilead.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public void removeTask(String downloadUrl) {
        if (downloadUrl != null) {
            tasks.remove(downloadUrl);
        }
    }
}
