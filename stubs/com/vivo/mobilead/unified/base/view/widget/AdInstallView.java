// Stand-in for the ad SDK's action button: shows the ad's action text and reports clicks.
package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

public class AdInstallView extends TextView {

    public AdInstallView(Context context) {
        super(context);
    }

    public void init() {
        setSingleLine(true);
    }

    public void setText(AdModel adModel) {
        AdMaterial material = adModel != null ? adModel.getMaterial() : null;
        setText(material != null ? material.getText() : "");
    }

    public void setOnAWClickListener(final AdClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClick(view, new AdRequestConfig());
            }
        });
    }
}
