// Stand-in for the sign-in/billing SDK's loadable module.
package com.vivo.unionsdk.module.loader;

import android.content.Context;

public interface CacheEntry {
    void init(Context context);
}
