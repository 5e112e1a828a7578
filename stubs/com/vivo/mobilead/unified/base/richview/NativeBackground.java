// Stand-in for the ad SDK's background view: fills itself with a colour at a given alpha.
package com.vivo.mobilead.unified.base.richview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class NativeBackground extends View {
    private int color = Color.TRANSPARENT;
    private float fillAlpha = 1f;

    public NativeBackground(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setFillAlpha(float alpha) {
        this.fillAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int alpha = Math.round(Color.alpha(color) * fillAlpha);
        canvas.drawColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
