// Stands in for the SDK download manager's settings; the stand-in manager downloads nothing, so none is kept.
package com.vivo.ic.dm;

public class DownloadConfig {
    public static class Builder {
        private final DownloadConfig config;

        public Builder(String downloadDir) {
            config = new DownloadConfig();
        }

        public Builder setAllowDownloadInMobile(boolean allow) {
            return this;
        }

        public Builder setAutoStartDownload(boolean autoStart) {
            return this;
        }

        public Builder setConcurrentNum(int num) {
            return this;
        }

        public Builder setDetect(boolean detect) {
            return this;
        }

        public Builder setDownloadProgressGapMs(long gapMs) {
            return this;
        }

        public Builder setCoreSize(int coreSize) {
            return this;
        }

        public Builder setDataReportListener(DataReportListener listener) {
            return this;
        }

        public DownloadConfig build() {
            return config;
        }
    }
}
