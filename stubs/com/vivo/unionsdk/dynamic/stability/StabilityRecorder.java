// Stand-in for the sign-in/billing SDK's load-time statistics; logs them.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class StabilityRecorder {
    public static class StabilityRecord {
        public long clientLoadMillis;
        public long initMillis;
        public long totalMillis;

        @Override
        public String toString() {
            return "{clientLoad=" + clientLoadMillis + ", init=" + initMillis + ", total=" + totalMillis + "}";
        }
    }

    public static void record(Context context, int code, String pkg, int type) {
        LOG.d("Stability", "client " + pkg + " code " + code + " type " + type);
    }

    public static void record(Context context, int code, StabilityRecord record) {
        LOG.d("Stability", "code " + code + " " + record);
    }

    public static void recordStart(Context context, String version) {
        LOG.d("Stability", "install start " + version);
    }

    public static void recordResult(Context context, int result, int code, String version) {
        LOG.d("Stability", "install " + version + " result " + result + " code " + code);
    }
}
