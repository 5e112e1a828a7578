// Stand-in for the ad SDK's ad-dialog click data: where the click landed.
package com.vivo.mobilead.unified.base.view.dialog.data;

public class AdViewData {
    private final int clickX;
    private final int clickY;

    public AdViewData(int clickX, int clickY) {
        this.clickX = clickX;
        this.clickY = clickY;
    }

    public int getClickX() {
        return clickX;
    }

    public int getClickY() {
        return clickY;
    }
}
