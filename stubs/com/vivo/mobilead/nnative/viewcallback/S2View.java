// Stand-in for the ad SDK's view-callback marker type S2View.
package com.vivo.mobilead.nnative.viewcallback;

public interface S2View {
}
