// Stands in for the ad SDK's click position of an ad slot, reported with a click.
package com.vivo.ad.model;

public class AdClickPosition {
    private static final int UNKNOWN = -999;
    private final String positionId;
    private int x = UNKNOWN;
    private int y = UNKNOWN;

    public AdClickPosition(String positionId) {
        this.positionId = positionId;
    }

    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return UNKNOWN; }
    public int getHeight() { return UNKNOWN; }

    public boolean isValid() {
        return positionId != null && x >= 0 && y >= 0;
    }
}
