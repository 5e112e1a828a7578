/*
 * Groups four preference key strings, a display delay constant and one public entry point with
 * three private icon helpers, all taking the host Activity.
 */
package ad.util;

import android.app.Activity;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class FloatViewHelper {

    private static final String KEY_QQ = StringDecoder.decode(new byte[] {  }, 0);
    private static final String KEY_EMAIL = StringCipherKt.decryptToString(new byte[] {  }, 76);
    private static final String KEY_SHOW_PRIVACY = StringDecoder.decode(new byte[] {  }, 95);
    private static final String KEY_SHOW_MORE = StringDecoder.decode(new byte[] {  }, 169);

    /**
     * Delay in milliseconds, 2.5 seconds, kept as a boxed Long.
     */
    private static final Long SHOW_DELAY = 2500L;

    public static void showFloatViews(Activity activity, boolean isVideo) {

    }


    private static void showFeedbackFloatIcon(Activity activity) {
        
    }

    private static void showPrivacyIcon(Activity activity) {
        
    }

    private static void showMoreGameFloatIcon(Activity activity) {
        
    }

}
