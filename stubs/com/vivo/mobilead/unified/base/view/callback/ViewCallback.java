// Stand-in for the ad SDK's view callback of a float layer.
package com.vivo.mobilead.unified.base.view.callback;

public interface ViewCallback {
}
