/*
 * Click listener bound to one AdPlayerView, which the constructor stores in a final field; its
 * onClick is declared native.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class ReplayClickListener implements View.OnClickListener {
    public final AdPlayerView playerView;

    static {
        _0QEaZ0I.classes3Init0(245);
    }

    public ReplayClickListener(AdPlayerView adPlayerView) {
        this.playerView = adPlayerView;
    }

    @Override
    public native void onClick(View view);
}
