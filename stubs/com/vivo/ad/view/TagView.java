// Stands in for the ad SDK's tag view: an icon, a title and a description on a background.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TagView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;

    public TagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        descView = new TextView(context);
        addView(iconView);
        addView(titleView);
        addView(descView);
    }

    public void setTagBackground(Drawable background) {
        setBackground(background);
    }

    public void setTextStyle(int textSizeSp, int textColor) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        titleView.setTextColor(textColor);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        descView.setTextColor(textColor);
    }

    public void setTagInfo(Bitmap icon, String title, String desc, boolean flag) {
        iconView.setImageBitmap(icon);
        iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        descView.setText(desc);
    }
}
