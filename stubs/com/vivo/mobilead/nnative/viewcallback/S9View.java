// Stand-in for the ad SDK's view-callback marker type S9View.
package com.vivo.mobilead.nnative.viewcallback;

public interface S9View {
}
