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

    private TextView e;
    private TextView f;
    private LinearLayout d;

    public c(Context context) {
        super(context);
    }

    @Override
    public void a() {
        Permission permission = c();
        if (permission != null) {
            e.setText(permission.getTitle());
            f.setText(
                    permission.getDescribe() + StringDecoder.decode(new byte[]{}, 224));
        }
    }

    @Override
    public View d() {
        if (c == null) {
            return null;
        }
        e = new TextView(c);
        e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        e.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 49)));
        f = new TextView(c);
        f.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        f.setTextColor(
                Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 32)));

        d = new LinearLayout(c);
        d.setOrientation(LinearLayout.VERTICAL);

        d.addView(e);
        d.addView(f);
        int leftM = DensityUtils.dp2px(c, 20f);
        int topM = DensityUtils.dp2px(c, 10f);
        int bootomM = DensityUtils.dp2px(c, 38.33f);
        int rightM = DensityUtils.dp2px(c, 23f);
        d.setPadding(leftM, topM, 0, 0);
        return d;
    }
}
