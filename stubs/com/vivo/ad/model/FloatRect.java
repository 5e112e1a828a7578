// Stands in for the ad SDK's rectangle of float edges parsed from a layout.
package com.vivo.ad.model;

public class FloatRect {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setLeft(float left) { this.left = left; }
    public void setTop(float top) { this.top = top; }
    public void setRight(float right) { this.right = right; }
    public void setBottom(float bottom) { this.bottom = bottom; }
}
