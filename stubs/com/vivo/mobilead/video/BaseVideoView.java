// Stands in for the ad SDK's base video view: a layout holding a loading indicator, its subclass builds its views.
package com.vivo.mobilead.video;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;

public abstract class BaseVideoView extends RelativeLayout {
    protected View loadingView;

    public BaseVideoView(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        initViews();
    }

    public abstract void initViews();

    /** Puts the loading indicator, centred, over the views built so far. */
    public void afterInitViews() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView, params);
    }

    public abstract void setNeedLooper(boolean looping);

    public abstract void setOnTouchListenerIntercept(boolean interceptClick);

    public abstract void bindAdData(AdModel adInfo);

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract int getLastCurrentPosition();

    public abstract void setMediaCallback(PlayStatusCallback callback);

    public abstract void pausePlayback();

    public abstract void resetPlayback();

    public abstract void resumePlayback();
}
