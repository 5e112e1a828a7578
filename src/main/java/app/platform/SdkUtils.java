/*
 * Hides the status bar by adding the fullscreen flag to the Activity's window.
 */
package app.platform;

import android.app.Activity;
import android.view.WindowManager;

public class SdkUtils {

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
