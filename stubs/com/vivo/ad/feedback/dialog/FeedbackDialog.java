// Stands in for the ad SDK's ad feedback dialog; the feedback service isn't here, so nothing is shown.
package com.vivo.ad.feedback.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.vivo.ad.model.AdModel;

public class FeedbackDialog {

    public FeedbackDialog(Context context) {
    }

    public FeedbackDialog setAdModel(AdModel adModel) {
        return this;
    }

    public FeedbackDialog setSourceAppend(String sourceAppend) {
        return this;
    }

    public FeedbackDialog addShowListener(DialogInterface.OnShowListener listener) {
        return this;
    }

    public FeedbackDialog addDismissListener(DialogInterface.OnDismissListener listener) {
        return this;
    }

    public void show(int gravity, float margin) {
    }
}
