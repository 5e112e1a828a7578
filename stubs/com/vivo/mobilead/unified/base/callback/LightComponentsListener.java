// Stand-in for the ad SDK's light-components listener of an overlay web page.
package com.vivo.mobilead.unified.base.callback;

public interface LightComponentsListener {
}
