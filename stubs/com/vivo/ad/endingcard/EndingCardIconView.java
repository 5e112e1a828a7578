// Stands in for the ad SDK's ending card icon: a rounded image that reports clicks with the last touch.
package com.vivo.ad.endingcard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickListener;

import java.io.File;

public class EndingCardIconView extends ImageView {
    private final float radius;
    private final Path clipPath = new Path();
    private int touchRawX;
    private int touchRawY;
    private int touchX;
    private int touchY;

    public EndingCardIconView(Context context, int radiusDp) {
        super(context);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, getResources().getDisplayMetrics());
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void loadImage(byte[] data, File file) {
        if (data != null) {
            setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        } else if (file != null) {
            setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
    }

    public void setOnADWidgetClickListener(final AdClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClick(view, AdRequestConfig.build(touchRawX, touchRawY, touchX, touchY,
                        false, ApiConfig.ClickAreaType.NORMAL));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchRawX = (int) event.getRawX();
            touchRawY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
