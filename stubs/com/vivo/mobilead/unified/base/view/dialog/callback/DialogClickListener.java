// Stand-in for the ad SDK's ad-dialog click listener.
package com.vivo.mobilead.unified.base.view.dialog.callback;

import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.view.dialog.data.AdViewData;

public interface DialogClickListener {
    void onClick(int what, AdViewData adViewData, ApiConfig.ClickAreaType clickAreaType);
}
