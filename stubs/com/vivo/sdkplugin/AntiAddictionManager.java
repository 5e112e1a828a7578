// Stand-in for the sign-in/billing SDK's anti-addiction service, which isn't there; it only logs the request.
package com.vivo.sdkplugin;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class AntiAddictionManager {
    private static final AntiAddictionManager INSTANCE = new AntiAddictionManager();

    public static AntiAddictionManager getInstance() {
        return INSTANCE;
    }

    public void handleAntiAddiction(Context context, String orderInfo, boolean isLogin) {
        LOG.w("AntiAddiction", "no anti-addiction service, login=" + isLogin);
    }
}
