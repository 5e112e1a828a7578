/*
 * Touch listener for a banner whose native onTouch gets each event; its boolean result tells
 * Android whether the event was consumed.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.MotionEvent;
import android.view.View;

public class BannerTouchListener implements View.OnTouchListener {

    static {
        _0QEaZ0I.classes3Init0(494);
    }

    public BannerTouchListener(BannerView banner) {
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
