// Stand-in for the sign-in/billing SDK's launcher of its floating entry; it only tracks whether a launch is pending.
package com.vivo.unionsdk;

import android.content.Context;

public class LaunchHelper {
    private boolean pending;

    public LaunchHelper(Context context, int appType) {
    }

    public boolean isPending() {
        return pending;
    }

    public void prepareLaunch() {
        pending = true;
    }

    public void startLaunch() {
        pending = true;
    }

    public void resumeLaunch() {
    }

    public void completeLaunch() {
        pending = false;
    }

    public void cancelLaunch() {
        pending = false;
    }
}
