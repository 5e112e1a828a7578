// Stand-in for the sign-in/billing SDK's page hosted in an activity: holds the activity and the page's parameters.
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

public class BaseDialog {
    protected final Activity activity;
    protected final Map<String, String> params;
    protected final String appPackage;

    public BaseDialog(Activity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params == null ? new HashMap<String, String>() : params;
        this.appPackage = activity.getPackageName();
    }

    public Window getWindow() {
        return activity.getWindow();
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void showDialog() {
    }

    public void lockPortrait() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public int getPageType() {
        return 0;
    }

    public boolean interceptBack() {
        return false;
    }

    public boolean onBackPressed() {
        return interceptBack();
    }

    public void finish() {
        activity.finish();
    }

    public void dismissPage() {
        finish();
    }
}
