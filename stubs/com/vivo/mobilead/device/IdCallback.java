// Stands in for the ad SDK's callback of a device id lookup.
package com.vivo.mobilead.device;

public interface IdCallback {
    void onSuccess(String id);

    void onFailure(Exception ex);
}
