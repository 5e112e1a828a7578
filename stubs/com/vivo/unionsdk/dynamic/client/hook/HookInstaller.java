// Stand-in for the sign-in/billing SDK's hook installer; there is nothing to hook, so it goes straight on with the task.
package com.vivo.unionsdk.dynamic.client.hook;

import android.content.Context;

public class HookInstaller {
    public static void install(Context context, String config, Runnable then) {
        then.run();
    }
}
