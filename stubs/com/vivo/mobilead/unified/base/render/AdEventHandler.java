// Stand-in for the ad SDK's render event handler: clicks on the rendered ad views.
package com.vivo.mobilead.unified.base.render;

import com.vivo.ad.model.AdClickPosition;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

public interface AdEventHandler {
    void onViewClick(ViewBase viewBase, boolean actionIsDL, String actionUrl, int rawX, int rawY, int x, int y);

    void onViewClickRatio(ViewBase viewBase, boolean actionIsDL, String actionUrl, int adArea, double adRatio,
                          int rawX, int rawY, int x, int y);

    void onPositionClick(ViewBase viewBase, AdClickPosition position, boolean actionIsDL);
}
