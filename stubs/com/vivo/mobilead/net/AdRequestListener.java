// Stands in for the ad SDK's listener of the ad list request.
package com.vivo.mobilead.net;

import com.vivo.ad.model.AdModel;

import java.util.List;

public interface AdRequestListener {
    void onSuccess(List<AdModel> ads);

    void onFailure(int code, String msg);
}
