/*
 * Shows a tip dialog with a title and content from the caller and one confirm button. The setters
 * return this so they can be chained before showTip2, which builds, shows and sizes the dialog and
 * then calls the confirm listener when the button is tapped.
 */
package com.galdavik.views;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import ad.util.ResourceIdUtil;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class TipHelper {
    private Context act;
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;
    public TipHelper(Context act) {
        this.act = act;
    }

    public TipHelper setCancelClickListener(OnSweetClickListener l) {
        this.mCancelClickListener = l;
        return this;
    }
    public TipHelper setConfirmClickListener(OnSweetClickListener l) {
        this.mConfirmClickListener = l;
        return this;
    }

    public void showTip(String title,String content) {
    }
    public void showTip2(String title,String content) {
        // TipDialog's constructor sets the content view, so findViewById works before show.
        TipDialog dialog = new TipDialog(act);
        TextView titleView = dialog.findViewById(ResourceIdUtil.getId(act.getApplicationContext(), StringDecoder.decode(new byte[]{}, 125)));
        TextView contentView = dialog.findViewById(ResourceIdUtil.getId(act.getApplicationContext(), StringCipherKt.decryptToString(new byte[]{}, 239)));
        TextView confirmView = dialog.findViewById(ResourceIdUtil.getId(act.getApplicationContext(), StringCipherKt.decryptToString(new byte[]{}, 231)));

        dialog.show();
        titleView.setText(title);
        contentView.setHighlightColor(Color.TRANSPARENT);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(content);

        // Same sizing as the consent dialog: 80% of the display width and a y offset of -15% of
        // its height; e.g. 720×1280 gives a width of 576 and y -192. The changes apply only once
        // written back with setAttributes after show.
        Display display = ((WindowManager) act.getSystemService(StringCipherKt.decryptToString(new byte[]{}, 167))).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.y = -(int) (display.getHeight() * 0.15);
        dialog.getWindow().setAttributes(layoutParams);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick();
                }
                // The listener runs first; the dialog closes whether or not one was set.
                dialog.dismiss();
            }
        });
    }
    public  interface OnSweetClickListener{
        void onClick();
    }
}
