// Stand-in for the ad SDK's view-callback marker type S15View.
package com.vivo.mobilead.nnative.viewcallback;

public interface S15View {
}
