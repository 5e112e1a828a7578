// Stands in for the ad SDK's listener of the ad config request.
package com.vivo.mobilead.net;

import com.vivo.mobilead.model.AdResponse;

public interface ResponseListener {
    void onSuccess(AdResponse response);

    void onError(int code, String msg);
}
