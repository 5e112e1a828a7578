// Stands in for the SDK library's start-up; nothing here reads what it is given.
package com.vivo.ic;

import android.content.Context;

public class BaseLib {
    public static void init(Context ctx, String logTag) {
    }
}
