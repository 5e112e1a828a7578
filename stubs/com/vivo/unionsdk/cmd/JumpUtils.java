// Stand-in for the sign-in/billing SDK's jumps into its service app and game center, which aren't there.
package com.vivo.unionsdk.cmd;

import android.app.Activity;

import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public class JumpUtils {
    public static void jumpToClientActivity(Activity activity, String url, String pkg, Map<String, String> extras) {
        LOG.w("JumpUtils", "no service app to open " + url);
    }

    public static void jumpTo(Activity activity, String url, String pkg, Map<String, String> extras) {
        LOG.w("JumpUtils", "no service app to open " + url);
    }

    public static void jumpTo(Activity activity, int type, String pkg, Map<String, String> extras) {
        LOG.w("JumpUtils", "no service app to open page " + type);
    }

    public static void jumpToGameCenter(Activity activity, String url, String pkg, Map<String, String> extras) {
        LOG.w("JumpUtils", "no game center to open " + url);
    }
}
