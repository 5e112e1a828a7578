// Stands in for the ad SDK's ad load error record.
package com.vivo.ad.model;

public class AdError {
    private final int code;
    private final String msg;
    private final String requestId;
    private final String materialsIds;

    public AdError(int code, String msg, String requestId, String materialsIds) {
        this.code = code;
        this.msg = msg;
        this.requestId = requestId;
        this.materialsIds = materialsIds;
    }
}
