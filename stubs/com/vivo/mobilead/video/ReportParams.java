// Stands in for the ad SDK's video play report parameters.
package com.vivo.mobilead.video;

import com.vivo.ad.model.AdModel;

import java.util.Map;

public class ReportParams {
    public int playStatus;
    public AdModel adItem;
    public String sourceAppend;
    public int reportScene;
    public long playDuration;
    public long totalDuration;
    public long startPosition;
    public long endPosition;
    public Map<String, String> extraParams;
}
