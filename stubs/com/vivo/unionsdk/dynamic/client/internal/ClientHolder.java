// Stand-in for the sign-in/billing SDK's holder of the loaded client's context; no dynamic client is loaded.
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;

public class ClientHolder {
    private static Context context;

    public static Context get() {
        return context;
    }
}
