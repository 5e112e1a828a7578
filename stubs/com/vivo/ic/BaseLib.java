// Stands in for the SDK library's start-up: keeps the application context.
package com.vivo.ic;

import android.content.Context;

public class BaseLib {
    private static Context context;
    private static String tag;

    public static void init(Context ctx, String logTag) {
        context = ctx.getApplicationContext();
        tag = logTag;
    }
}
