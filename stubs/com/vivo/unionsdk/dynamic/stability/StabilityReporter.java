// Stand-in for the sign-in/billing SDK's crash reporter; logs what it is given.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class StabilityReporter {
    private static final StabilityReporter INSTANCE = new StabilityReporter();

    public static StabilityReporter getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }

    public void report(Throwable t, boolean crash) {
        LOG.e("Stability", crash ? "crash" : "error", t);
    }
}
