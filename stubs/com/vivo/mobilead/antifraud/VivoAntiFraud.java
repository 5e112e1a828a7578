// Stands in for the anti-fraud SDK's entry: its options and id callback, both unset until the SDK is set up.
package com.vivo.mobilead.antifraud;

import java.util.Set;

public class VivoAntiFraud {
    public static volatile VivoOption option;
    private static volatile IDeviceIdCallback serverIdCallback;

    public static IDeviceIdCallback getServerIdCallback() {
        return serverIdCallback;
    }

    public interface IDeviceIdCallback {
        void onSuccess(String id);

        void onError(int code);
    }

    public static class VivoOption {
        private String appId;
        private String appKey;
        private String optionId;
        private String requestParam;
        private String requestExtra;
        private boolean reportEnabled;
        private boolean testMode;
        private Set<String> excludedKeys;

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getRequestParam() {
            return requestParam;
        }

        public String getRequestExtra() {
            return requestExtra;
        }

        public boolean isReportEnabled() {
            return reportEnabled;
        }

        public boolean isTestMode() {
            return testMode;
        }

        public Set<String> getExcludedKeys() {
            return excludedKeys;
        }
    }
}
