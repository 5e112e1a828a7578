// Stand-in for the sign-in/billing SDK's bootstrap of its service side, which isn't there.
package com.vivo.unionsdk;

import android.content.Context;

public class SdkBootstrap {
    public static void bootstrap(Context context) {
    }
}
