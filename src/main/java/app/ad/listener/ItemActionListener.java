/*
 * Four callbacks take a View, one also its MotionEvent; dismiss takes nothing.
 */
package app.ad.listener;

import android.view.MotionEvent;
import android.view.View;

public interface ItemActionListener {

    void OO0oOO(View view);

    void OO0ooO0(View view);

    void OOoooo0(View view, MotionEvent event);

    void dismiss();

    void ooOO0oo(View view);
}
