// Stand-in for the ad SDK's card/player event listener.
package com.vivo.mobilead.unified.base.view.overlay;

import com.vivo.mobilead.model.ApiConfig;

public interface PlayerEventListener {
    void onLoadError(String message);

    void onLoaded();

    void onClick(int what, boolean actionIsDL, ApiConfig.ClickAreaType clickAreaType);

    void onHidden();
}
