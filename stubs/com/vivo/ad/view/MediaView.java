// Stands in for the ad SDK's video view; the player isn't here, so nothing plays.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void pause() {
    }
}
