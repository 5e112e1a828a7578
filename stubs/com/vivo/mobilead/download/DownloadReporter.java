// Stands in for the ad SDK's download data reporter; the reports go to an ad server that isn't there, so none is sent.
package com.vivo.mobilead.download;

import com.vivo.ic.dm.DataReportListener;

public class DownloadReporter {
    public static final DataReportListener LISTENER = new DataReportListener() {
    };
}
