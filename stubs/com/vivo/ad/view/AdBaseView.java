// Stands in for the ad SDK's base ad view: keeps the last touch and reports clicks to its listener.
package com.vivo.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

public class AdBaseView extends LinearLayout implements View.OnClickListener {
    protected int touchRawX;
    protected int touchRawY;
    protected int touchX;
    protected int touchY;
    protected AdClickListener adClickListener;

    public AdBaseView(Context context) {
        super(context);
    }

    public void setOnADWidgetClickListener(AdClickListener listener) {
        this.adClickListener = listener;
        setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchRawX = (int) ev.getRawX();
            touchRawY = (int) ev.getRawY();
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        if (adClickListener != null) {
            adClickListener.onAdClick(view, AdRequestConfig.build(touchRawX, touchRawY, touchX, touchY,
                    false, ApiConfig.ClickAreaType.NORMAL));
        }
    }
}
