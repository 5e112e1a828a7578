// Stands in for the SDK download manager's settings, built by its Builder.
package com.vivo.ic.dm;

public class DownloadConfig {
    private final String downloadDir;
    private boolean allowDownloadInMobile;
    private boolean autoStartDownload;
    private int concurrentNum;
    private boolean detect;
    private long downloadProgressGapMs;
    private int coreSize;
    private DataReportListener dataReportListener;

    private DownloadConfig(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public static class Builder {
        private final DownloadConfig config;

        public Builder(String downloadDir) {
            config = new DownloadConfig(downloadDir);
        }

        public Builder setAllowDownloadInMobile(boolean allow) {
            config.allowDownloadInMobile = allow;
            return this;
        }

        public Builder setAutoStartDownload(boolean autoStart) {
            config.autoStartDownload = autoStart;
            return this;
        }

        public Builder setConcurrentNum(int num) {
            config.concurrentNum = num;
            return this;
        }

        public Builder setDetect(boolean detect) {
            config.detect = detect;
            return this;
        }

        public Builder setDownloadProgressGapMs(long gapMs) {
            config.downloadProgressGapMs = gapMs;
            return this;
        }

        public Builder setCoreSize(int coreSize) {
            config.coreSize = coreSize;
            return this;
        }

        public Builder setDataReportListener(DataReportListener listener) {
            config.dataReportListener = listener;
            return this;
        }

        public DownloadConfig build() {
            return config;
        }
    }
}
