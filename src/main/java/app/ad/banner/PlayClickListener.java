/*
 * Click listener created from an AdPlayerView; it keeps no fields, and its onClick is declared
 * native.
 */
package app.ad.banner;

import android.support.util._0QEaZ0I;
import android.view.View;

public class PlayClickListener implements View.OnClickListener {
    static {
        _0QEaZ0I.classes3Init0(535);
    }

    public PlayClickListener(AdPlayerView adPlayerView) {
    }

    @Override
    public native void onClick(View view);
}
