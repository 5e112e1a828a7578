// Stands in for the ad SDK's rectangle of float edges parsed from a layout.
package com.vivo.ad.model;

public class FloatRect {
    public void setLeft(float left) { }
    public void setTop(float top) { }
    public void setRight(float right) { }
    public void setBottom(float bottom) { }
}
