// Stands in for the ad SDK's ad detail dialog; the ad's detail pages aren't here, so it shows an empty dialog.
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.ad.model.AdModel;

public class AdDialog extends Dialog {
    public interface StateListener {
        void onShow();

        void dismiss();
    }

    public AdDialog(Context context, AdModel adModel, String sourceAppend) {
        super(context);
    }

    public void setStateListener(final StateListener listener) {
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.dismiss();
            }
        });
    }

    public void showWithType(int dialogType) {
        show();
    }
}
