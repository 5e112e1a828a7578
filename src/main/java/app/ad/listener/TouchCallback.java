/*
 * A one-method callback that is handed a MotionEvent.
 */
package app.ad.listener;

import android.view.MotionEvent;

public interface TouchCallback {
    void OOoooo0(MotionEvent event);
}
