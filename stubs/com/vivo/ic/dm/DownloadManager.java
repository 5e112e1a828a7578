// Stands in for the SDK download manager: it can be set up, but it downloads nothing and holds no downloads.
package com.vivo.ic.dm;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadConfig config;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void init(DownloadConfig config) {
        this.config = config;
    }

    public boolean isInit() {
        return config != null;
    }

    // not started: no download is made here
    public long start(ContentValues values) {
        return -1;
    }

    public void pause(long id) {
    }

    public void resume(long id) {
    }

    public void cancel(long id) {
    }

    public List<DownloadInfo> queryDownloads(String selection, String[] selectionArgs, String sortOrder) {
        return new ArrayList<>();
    }
}
