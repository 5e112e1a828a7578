// Stand-in for the ad SDK's tip view: a text view that shows or hides a tip.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class AdTipView extends TextView {
    public AdTipView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void showTip(String tip) {
        setText(tip);
        setVisibility(View.VISIBLE);
    }

    public void hideTip() {
        setVisibility(View.GONE);
    }
}
