// Stands in for the SDK download manager's table and its status codes.
package com.vivo.ic.dm;

import android.net.Uri;

public class Downloads {

    public static class Impl {
        public static final Uri CONTENT_URI = Uri.parse("content://com.vivo.ic.dm.Downloads/my_downloads");

        public static final int STATUS_RUNNING = 192;
        public static final int STATUS_PAUSED_BY_APP = 193;
        public static final int STATUS_QUEUED_FOR_WIFI = 196;

        public static boolean isDownloading(int status) {
            return status == STATUS_RUNNING;
        }

        public static boolean isStatusPause(int status) {
            return status >= STATUS_PAUSED_BY_APP && status <= STATUS_QUEUED_FOR_WIFI;
        }

        public static boolean isStatusSuccess(int status) {
            return status >= 200 && status < 300;
        }

        public static boolean isStatusError(int status) {
            return status >= 400 && status < 600;
        }
    }
}
