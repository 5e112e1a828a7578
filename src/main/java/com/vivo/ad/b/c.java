/*
 * Shows one Permission as a vertical stack: a 15dp title line above an 11dp description line, each
 * with a color parsed from a decoded string. d() builds the two TextViews inside a LinearLayout
 * and returns that layout, and a() then copies the title and description of the Permission from
 * c() into them. a() writes to those views without a null check, so d() must have run with a
 * non-null c first.
 */
package com.vivo.ad.b;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.Permission;
import com.vivo.mobilead.util.DensityUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class c extends a_2<Permission> {

    private TextView titleView;
    private TextView describeView;
    private LinearLayout itemLayout;

    public c(Context context) {
        super(context);
    }

    @Override
    public void a() {
        Permission permission = c();
        // When c() yields null, the views keep whatever text they already had.
        if (permission != null) {
            titleView.setText(permission.getTitle());
            describeView.setText(
                    permission.getDescribe() + StringDecoder.decode(new byte[]{}, 224));
        }
    }

    @Override
    public View d() {
        if (c == null) {
            return null;
        }
        titleView = new TextView(c);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        titleView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 49)));
        describeView = new TextView(c);
        describeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        describeView.setTextColor(
                Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 32)));

        itemLayout = new LinearLayout(c);
        itemLayout.setOrientation(LinearLayout.VERTICAL);

        itemLayout.addView(titleView);
        itemLayout.addView(describeView);
        int leftM = DensityUtils.dp2px(c, 20f);
        int topM = DensityUtils.dp2px(c, 10f);
        int bootomM = DensityUtils.dp2px(c, 38.33f);
        int rightM = DensityUtils.dp2px(c, 23f);
        // Only the left and top padding are set; the right and bottom edges stay at zero.
        itemLayout.setPadding(leftM, topM, 0, 0);
        return itemLayout;
    }
}
