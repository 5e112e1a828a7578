// Stand-in for the ad SDK's ad dialog: shows a plain dialog with the given listeners; the SDK's dialog content isn't there.
package com.vivo.mobilead.unified.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.mobilead.unified.base.view.dialog.callback.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdViewBase<T> {
    protected final Context context;
    protected T data;
    protected DialogClickListener clickListener;
    private final List<DialogInterface.OnShowListener> showListeners = new ArrayList<>();
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    public AdViewBase(Context context) {
        this.context = context;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setClickListener(DialogClickListener listener) {
        this.clickListener = listener;
    }

    public void addShowListener(DialogInterface.OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setOnShowListener(d -> {
            for (DialogInterface.OnShowListener l : showListeners) l.onShow(d);
        });
        dialog.setOnDismissListener(d -> {
            for (DialogInterface.OnDismissListener l : dismissListeners) l.onDismiss(d);
        });
        dialog.show();
    }
}
