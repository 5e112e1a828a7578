// Stands in for the ad SDK's ad load error record.
package com.vivo.ad.model;

public class AdError {
    public AdError(int code, String msg, String requestId, String materialsIds) {
    }
}
