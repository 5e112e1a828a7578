/*
 * Runnable bound to one BaseAdLayout, so work on that layout can be handed to a handler or
 * executor; run is native.
 */
package app.ads.nativeview;

import android.support.util._0QEaZ0I;

public class AdLayoutTask implements Runnable {
        public final BaseAdLayout adLayout;

        static {
            _0QEaZ0I.classes3Init0(69);
        }

        public AdLayoutTask(BaseAdLayout adLayout) {
            this.adLayout = adLayout;
        }

        @Override
        public native void run();
}
