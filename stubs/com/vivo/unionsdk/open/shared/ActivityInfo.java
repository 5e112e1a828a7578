// Stand-in for the sign-in/billing SDK's record of an activity and its lifecycle state.
package com.vivo.unionsdk.open.shared;

import android.app.Activity;

public class ActivityInfo {
    public Activity mActivity;
    public int mState;

    public ActivityInfo(Activity activity, int state) {
        this.mActivity = activity;
        this.mState = state;
    }
}
