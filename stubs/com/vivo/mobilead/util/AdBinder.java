// Stand-in for the ad SDK's binder of an ad to its title and action button, in a solid or outlined style.
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.endingcard.ButtonStyle;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.widget.AdInstallView;

public class AdBinder {

    public static void bind(Context context, AdModel adModel, TextView titleView, String source,
                            AdInstallView installView, View container, ButtonStyle.Type type, int style) {
        titleView.setText(adModel.getTitle());
        installView.setText(adModel);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dp2px(context, 24f));
        if (type == ButtonStyle.Type.SOLID) {
            background.setColor(Color.BLUE);
            installView.setTextColor(Color.WHITE);
        } else {
            background.setStroke(DensityUtils.dp2px(context, 1f), Color.BLUE);
            installView.setTextColor(Color.BLUE);
        }
        installView.setBackground(background);
    }
}
