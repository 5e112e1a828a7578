// Stands in for the ad SDK's table of ad sizes; the table isn't here, so it gives none.
package com.vivo.ad.size;

import android.content.Context;

public class AdSizeProvider {

    public static String getAdSizeJson(Context context) {
        return null;
    }
}
