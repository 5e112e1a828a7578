// Stand-in for the ad SDK's native ad loader: it loads no ads here, so a shown ad changes nothing in it.
package com.vivo.mobilead.nnative;

public class NativeAdLoader {
    public static void onAdShown() {
    }
}
