// Stand-in for the ad SDK's exposure callback of a float layer.
package com.vivo.mobilead.unified.base.callback;

public interface ExposureCallback {
}
