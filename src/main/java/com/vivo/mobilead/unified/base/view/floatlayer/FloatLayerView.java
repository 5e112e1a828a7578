/*
 * Shows timed float-layer ads over a content view, using a once-per-second ticker to decide when
 * to show them. startTicking resets state and schedules FloatLayerTicker on a single-thread
 * scheduler. Each tick posts obtainFloatLayer to the main thread with a playback position taken
 * from the tick count. obtainFloatLayer takes the head of the config queue for the ad type, builds
 * a FloatLayerTask once the head's start time is reached and returns its layout, and on later
 * ticks drops the head after its end time. Dismiss, close and focus loss release the task, report
 * events to the FloatLayerListener and can stop the scheduler. The flags isActive, isDismissed,
 * layerShown and isHidden decide what each tick does.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.endingcard.PlaybackController;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.ad.view.MediaView;
import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.unified.base.callback.ExposureCallback;
import com.vivo.mobilead.unified.base.view.callback.ViewCallback;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class FloatLayerView extends FrameLayout {
    /**
     * Ad type the ticker polls: 2 by default, or 4 when the constructor flag is set. Only this
     * type pauses or resumes layerListener.
     */
    private int targetType;
    private AdModel adModel;
    /**
     * Parsed from the material's speedup mode in bindAds. It is applied to the task only for ad
     * type 1.
     */
    private boolean hasSpeedup;
    /**
     * Counts ticks since startTicking. It is incremented on the scheduler thread, and the tick
     * count times 1000 gives the position passed to obtainFloatLayer.
     */
    private int tickCount;
    private ScheduledExecutorService scheduler;
    /**
     * Config queues keyed by ad type. The head is the current or next candidate and is removed
     * when it expires, is dismissed or fails validation. bindAds replaces this map only with a
     * non-empty one.
     */
    private LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> cachedAds;
    private int adType;
    /**
     * While true, obtainFloatLayer stops the scheduler and returns null. onFloatLayerClosed sets
     * it; startTicking, onFocusLost, expiry and dismiss clear it.
     */
    private boolean isActive;
    /**
     * Set when the config being shown was the last one in its queue. In that case pauseContent is
     * skipped.
     */
    private boolean isHidden;
    private FloatLayerTask floatLayerTask;
    /**
     * While set, ticks return early without advancing tickCount, so the derived position holds
     * still while the scheduler keeps running.
     */
    private boolean isStopped;
    /**
     * True from a layer's onShow until its close or dismiss; obtainFloatLayer returns null while
     * it is set.
     */
    private boolean isDismissed;
    private PlaybackController layerListener;

    /**
     * Becomes true once a task yields a layout. From then on obtainFloatLayer checks for expiry
     * instead of trying to show a new layer.
     */
    private boolean layerShown;
    private RelativeLayout currentFloatLayer;
    private FloatLayerListener listener;

    /**
     * Config of the pending or shown layer, taken from the queue head. releaseCurrentAd clears it.
     */
    private FloatLayerConfig floatLayerConfig;
    /**
     * Incremented each time a task is built and passed to onAdEvent. It is reset by closing, by
     * queue exhaustion and by startTicking.
     */
    private int showCount;

    /**
     * Created on the main looper before the scheduler starts, so ticks can run view work on the UI
     * thread.
     */
    private Handler mainHandler;
    private ExposureCallback callback;
    private ViewCallback viewCallback;

    private FloatLayerCallback speedupListener;
    /**
     * Updates isDismissed, then forwards task callbacks to speedupListener. On dismiss it also
     * updates the content view's visibility and playback.
     */
    private FloatLayerCallback innerListener = new FloatLayerCallback() {
        @Override
        public void onShow(View view) {
            isDismissed = true;
            if (speedupListener != null) {
                speedupListener.onShow(view);
            }
        }

        @Override
        public void onClose(View view) {
            isDismissed = false;
            if (speedupListener != null) {
                speedupListener.onClose(view);
            }
        }

        @Override
        public void onDismiss() {
            isDismissed = false;
            if (speedupListener != null) {
                speedupListener.onDismiss();
            }
            if (contentView != null) {
                contentView.setVisibility(isHidden ? VISIBLE : GONE);
                // Playback is paused or resumed only when the current ad type is the target type.
                if (adType == targetType && layerListener != null) {
                    if (isHidden) {
                        layerListener.resume();
                    } else {
                        layerListener.pause();
                    }
                }
            }
        }
    };
    private View contentView;

    /**
     * Returns the task's angle, or 0 when no task exists.
     */
    public double getAngel() {
        if (floatLayerTask != null) {
            return floatLayerTask.getAngle();
        }

        return 0;
    }

    public RelativeLayout getCurrentFloatLayer() {
        return currentFloatLayer;
    }

    /**
     * Returns the task's distance, or 0 when no task exists.
     */
    public double getDistance() {
        if (floatLayerTask != null) {
            return floatLayerTask.getDistance();
        }

        return 0;
    }

    public FloatLayerConfig getFloatLayerConfigInfo() {
        return floatLayerConfig;
    }

    /**
     * Returns the task's speed, or 0 when no task exists.
     */
    public double getSpeed() {
        if (floatLayerTask != null) {
            return floatLayerTask.getSpeed();
        }

        return 0;
    }

    /**
     * Only for the target type, losing window focus is handled as focus loss; gaining focus does
     * nothing here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (adType == targetType) {
            if (!hasWindowFocus) {
                onFocusLost();
            }
        }
    }

    public void setOnFloatLayerSpeedupListener(FloatLayerCallback listener) {
        speedupListener = listener;
    }

    /**
     * Host callbacks. onEvent carries an event key and a config id, onCountUpdate fires when a
     * queue runs out, onAdTypeReleased fires on every release, and onAdEvent fires just before a
     * new layer first draws.
     */
    public static interface FloatLayerListener {
        void onEvent(String key, String value);
        void onCountUpdate(int adType, boolean isFinished);
        void onAdTypeReleased(int adType);

        void onAdEvent(int showCount, int type, String adToken);
    }

    public FloatLayerView(Context context, boolean isSplashAdLandingPgActivity) {
        super(context);

        targetType = 2;
        if (isSplashAdLandingPgActivity) {
            targetType = 4;
        }
    }


    /**
     * Destroys the task, notifies the host and clears layerShown and the config, so the next tick
     * starts again from the queue head. It leaves the scheduler and the queue alone.
     */
    private void releaseCurrentAd() {
        if (floatLayerTask != null) {
            floatLayerTask.destroy();
            floatLayerTask = null;
        }

        if (listener != null) {
            listener.onAdTypeReleased(adType);
        }

        layerShown = false;
        floatLayerConfig = null;
    }

    /**
     * Pauses the content only when it is a MediaView; other views keep running.
     */
    private void pauseContent() {
        if (contentView instanceof MediaView) {
            ((MediaView)contentView).pause();
        }
    }

    /**
     * A shut-down executor cannot be reused, so the field is nulled and startTicking creates a new
     * one.
     */
    private void stopScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Drops every queued config for the current ad type, reports an event if a layer was up, then
     * releases the task and the scheduler. With an empty or missing queue it only clears isActive.
     */
    public void onFocusLost() {
        isActive = false;
        if (cachedAds != null) {
            LinkedList<FloatLayerConfig> ads = cachedAds.get(adType);
            if (ads != null) {
                int size = ads.size();
                if (size > 0) {
                    ads.clear();

                    if (layerShown) {
                        String id = floatLayerConfig != null ? floatLayerConfig.getId() : "";
                        reportEvent(StringCipherKt.decryptToString(new byte[]{}, 114), id);
                    }

                    release();
                }
            }
        }
    }

    /**
     * Sends a fixed event key with the current config id, or an empty id when there is none.
     */
    public void notifyAdEvent() {
        if (listener != null) {
            listener.onEvent(StringDecoder.decode(new byte[]{-57}, 246), floatLayerConfig != null ? floatLayerConfig.getId() : "");
        }
    }

    /**
     * Destroys the task first, then stops the scheduler.
     */
    public void release() {
        releaseCurrentAd();
        stopScheduler();
    }

    /**
     * model must be non-null. A null or empty float-layer map keeps any previously bound queues.
     */
    public void bindAds(AdModel model, ViewCallback callback, ExposureCallback exposed, FloatLayerListener listener) {
        adModel = model;
        AdMaterial material = model.getMaterial();
        hasSpeedup = false;

        if (material != null) {
            // The speedup flag is true only when the parsed mode equals 1.
            hasSpeedup = AdJumpHelper.parseInt(material.getSpeedupMode(), 2) == 1;
        }

        LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> ads = model.getFloatLayerMap();
        if (ads != null && ads.size() > 0) {
            cachedAds = ads;
        }

        this.viewCallback = callback;
        this.callback = exposed;
        this.listener = listener;
    }

    /**
     * Stopping only makes ticks skip their work; it does not shut down the scheduler.
     */
    public void setStopped(boolean isStopped) {
        this.isStopped = isStopped;
    }

    /**
     * Has no effect when no task exists.
     */
    public void setPaused(boolean isPaused) {
        if (floatLayerTask != null) {
            floatLayerTask.setPaused(isPaused);
        }
    }

    /**
     * Sets isActive so that the next tick stops the scheduler. Content hidden earlier is shown
     * again, an event is reported and everything is released; the queue itself is kept.
     */
    public void onFloatLayerClosed() {
        showCount = 0;
        isActive = true;
        if (layerShown) {
            if (isHidden) {
                if (contentView != null) {
                    contentView.setVisibility(VISIBLE);
                    isHidden = false;
                }
            }
        }

        String id = floatLayerConfig != null ? floatLayerConfig.getId() : "";
        reportEvent(StringCipherKt.decryptToString(new byte[]{}, 210), id);

        release();
    }

    private void reportEvent(final String type, String adId) {
        if (listener != null) {
            listener.onEvent(type, adId);
        }
    }

    /**
     * Called once per tick. Returns the layer view the first time a head config reaches its start
     * time; otherwise it returns null while handling expiry, exhaustion and invalid entries.
     */
    public View obtainFloatLayer(final long currentPosition, final int adType, final View contentView, final boolean useLocalAnim) {
        // contentView is stored before the early returns, so later dismiss callbacks use the
        // latest view.
        this.contentView = contentView;
        if (isDismissed) {
            return null;
        }

        if (isActive) {
            stopScheduler();
            return null;
        }

        this.adType = adType;
        final LinkedList<FloatLayerConfig> ads = cachedAds.get(adType);
        if (ads != null) {
            int size = ads.size();
            if (layerShown) {
                if (floatLayerConfig != null) {
                    // Example: with an end time of 5000, the tick at 6000 reports an event,
                    // releases the task, removes the head and clears isActive.
                    if (newExpired(floatLayerConfig, currentPosition)) {
                        String id = floatLayerConfig.getId();
                        reportEvent(StringCipherKt.decryptToString(new byte[]{}, 53), id);

                        releaseCurrentAd();
                        ads.remove(0);
                        isActive = false;
                    }
                }

                // Once the queue is empty, the host is told, the scheduler stops and showCount
                // resets.
                if (ads.size() == 0) {
                    listener.onCountUpdate(showCount, isHidden);
                    stopScheduler();

                    showCount = 0;
                }
            } else {
                if (size > 0) {
                    // A pending config is kept across ticks until its start time arrives.
                    if (floatLayerConfig == null) {
                        floatLayerConfig = ads.get(0);
                        if (floatLayerConfig == null) {
                            return null;
                        }
                    }

                    // A config that is invalid or missing from the disk cache is dropped, and the
                    // next tick tries the new head.
                    if (!floatLayerConfig.isValid() || !DiskCache.getInstance().hasSecondary(floatLayerConfig.getId())) {
                        ads.remove(0);
                        floatLayerConfig = null;
                        return null;
                    }

                    // Example: with a start time of 3000, the ticks at 0, 1000 and 2000 return
                    // null and the tick at 3000 shows the layer. The content is paused if more
                    // configs remain; otherwise isHidden is set.
                    if (floatLayerConfig.getStartTime() <= currentPosition) {
                        if (size > 1) {
                            pauseContent();
                        } else {
                            isHidden = true;
                        }
                    } else {
                        return null;
                    }

                    if (contentView != null) {
                        // Content is hidden only when the local animation is not used.
                        if (!useLocalAnim) {
                            contentView.setVisibility(GONE);
                            if (this.adType == targetType) {
                                if (layerListener != null) {
                                    layerListener.pause();
                                }
                            }
                        }
                    }
                    floatLayerTask = new FloatLayerTask(getContext(), adModel, DensityUtils.getOrientation(getContext()), callback, floatLayerConfig, viewCallback);
                    floatLayerTask.setCallback(new FloatLayerCallback() {
                        @Override
                        public void onShow(View view) {
                            if (innerListener != null) {
                                innerListener.onShow(view);
                            }
                        }

                        @Override
                        public void onClose(View view) {
                            if (innerListener != null) {
                                innerListener.onClose(view);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            // Reports an event, releases the task and removes the head. The
                            // isEmpty guard covers a queue already cleared by onFocusLost.
                            String id = floatLayerConfig.getId();
                            reportEvent(StringCipherKt.decryptToString(new byte[]{}, 230), id);

                            releaseCurrentAd();
                            if (!ads.isEmpty()) {
                                ads.remove(0);
                            }
                            isActive = false;

                            if (innerListener != null) {
                                innerListener.onDismiss();
                            }
                        }
                    });
                    if (this.adType == 1) {
                        if (hasSpeedup) {
                            floatLayerTask.setSpeedupMode(0);
                        }
                    }

                    showCount++;

                    // layerShown is set only when the task yields a layout.
                    RelativeLayout layout = floatLayerTask.getLayout();
                    if (layout != null) {
                        layerShown = true;
                        currentFloatLayer = layout;
                        //这里利用了ViewTreeObserver的机制来回调悬浮层展示结果
                        //注意，onAdEvent回调里才是展示成功真正的返回
                        currentFloatLayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removing the listener first makes onAdEvent fire once per layer;
                                // returning true lets the frame draw.
                                currentFloatLayer.getViewTreeObserver().removeOnPreDrawListener(this);
                                if (listener != null) {
                                    if (floatLayerConfig != null) {
                                        listener.onAdEvent(showCount, floatLayerConfig.getType(), floatLayerConfig.getId());
                                    }
                                }
                                return true;
                            }
                        });
                        return currentFloatLayer;
                    } else {
                        return null;
                    }
                } else {
                    // An empty queue for the target type ends ticking.
                    if (this.adType == targetType) {
                        stopScheduler();
                    }

                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Runs only when the target type has queued configs. It clears any earlier task and scheduler,
     * resets the counters, and ticks every second starting immediately, so the first position is
     * 0.
     */
    public void startTicking(PlaybackController layerListener, boolean flag, View contentView) {
        if (cachedAds != null) {
            LinkedList<FloatLayerConfig> ads = cachedAds.get(targetType);
            if (ads != null) {
                int size = ads.size();
                if (size > 0) {
                    this.layerListener = layerListener;
                    isActive = false;
                    release();
                    tickCount = 0;
                    showCount = 0;
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }

                    scheduler = Executors.newScheduledThreadPool(1);
                    FloatLayerTicker ticker = new FloatLayerTicker(this, contentView, flag, layerListener);
                    scheduler.scheduleAtFixedRate(ticker, 0, 1, TimeUnit.SECONDS);
                }
            }
        }
    }

    /**
     * Holds the view and the content through weak references, so the scheduler does not keep them
     * alive; ticks do nothing once the view is collected.
     */
    static class FloatLayerTicker implements Runnable {
        private WeakReference<FloatLayerView> reference;
        private boolean useLocalAnim;
        private WeakReference<View> contentAd;

        FloatLayerTicker(FloatLayerView view, View content, boolean flag, PlaybackController listener) {
            reference = new WeakReference<>(view);
            contentAd = new WeakReference<>(content);
            useLocalAnim = flag;
        }

        @Override
        public void run() {
            final FloatLayerView view = reference.get();
            if (view == null || view.isStopped) {
                return;
            }

            final View content = contentAd.get();
            // every tick stands for one more second of playback
            final int position = view.tickCount++ * 1000;
            view.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.obtainFloatLayer(position, view.targetType, content, useLocalAnim);
                }
            });
        }
    }

    /**
     * Expiry is strict: with an end time of 5000, position 5000 has not expired and 6000 has.
     */
    private boolean newExpired(FloatLayerConfig config, long currentPosition) {
        return config.getEndTime() < currentPosition;
    }
}
