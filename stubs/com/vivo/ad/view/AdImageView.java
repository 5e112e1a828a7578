// Stands in for the ad SDK's image view.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

import com.vivo.mobilead.unified.base.callback.OnADWidgetClickListener;

public class AdImageView extends ImageView {

    public AdImageView(Context context) {
        super(context);
    }

    /** A click on the image goes to the listener. */
    public void setOnADWidgetClickListener(final OnADWidgetClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                listener.onClick(v, null);
            }
        });
    }
}
