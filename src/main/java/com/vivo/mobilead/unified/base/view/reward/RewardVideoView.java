package com.vivo.mobilead.unified.base.view.reward;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.vivo.ad.feedback.dialog.FeedbackDialog;
import com.vivo.ad.model.AdCardItem;
import com.vivo.ad.model.AdClickPosition;
import com.vivo.ad.model.AdDetailInfo;
import com.vivo.ad.model.AdImageInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdDialog;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.advv.vaf.virtualview.event.IEventProcessor;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.line.NativeLine;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.config.channel.ChannelConfig;
import com.vivo.mobilead.model.AdContainerHolder;
import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.nnative.NativeAdLoader;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.message.ErrorMessages;
import com.vivo.mobilead.unified.base.render.AdEventHandler;
import com.vivo.mobilead.unified.base.layout.AdLayoutHelper;
import com.vivo.mobilead.unified.base.richview.EndCardView;
import com.vivo.mobilead.unified.base.richview.RatingView;
import com.vivo.mobilead.unified.base.richview.StateImageWidget;
import com.vivo.mobilead.unified.base.richview.TextWidget;
import com.vivo.mobilead.unified.base.richview.VideoPlayerView;
import com.vivo.mobilead.unified.base.view.AdTipView;
import com.vivo.mobilead.unified.base.view.ImageAdView;
import com.vivo.mobilead.unified.base.view.ProgressAdView;
import com.vivo.mobilead.unified.base.view.dialog.AdViewBase;
import com.vivo.mobilead.unified.base.view.dialog.callback.DialogClickListener;
import com.vivo.mobilead.unified.base.view.dialog.data.AdViewData;
import com.vivo.mobilead.unified.base.view.overlay.AdCardController;
import com.vivo.mobilead.unified.base.view.overlay.PlayerEventListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdCheckUtil;
import com.vivo.mobilead.util.AdClickHelper;
import com.vivo.mobilead.util.AdDataUtil;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.BitmapUtil;
import com.vivo.mobilead.util.CommonUtils;
import com.vivo.mobilead.util.DelayTaskManager;
import com.vivo.mobilead.util.ErrorReporter;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.MaterialUtil;
import com.vivo.mobilead.util.NetworkUtils;
import com.vivo.mobilead.util.ReportHelper;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.ViewLocationUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.video.PlayStatusCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class RewardVideoView extends AdContainerView implements IEventProcessor, AdEventHandler {

    /**
     * Chooses when exposure is reported: 0 runs scheduleAdReport and 1 runs reportAdShow once
     * playback first passes position 0, 2 runs reportAdShow at video start, and 3 runs it on the
     * first pre-draw. setupMaterial resets it to 0 unless the material style is 9 and a video URL
     * exists.
     */
    private int endType;
    /**
     * Whole seconds of playback needed before the reward is granted; 0 grants it at video start.
     * setAdData overwrites it from the material.
     */
    private int rewardSecond = 30;
    /**
     * Countdown base: the shorter of the video length in whole seconds and rewardSecond, computed
     * in onPrepared.
     */
    private int remainSecond;
    /**
     * Holds the video URL taken in setupMaterial (empty when there is none); it decides endType
     * and is sent with the play-stop report.
     */
    private String adTitle;
    /**
     * Guards the VIDEO_START event so it is reported once even if playback starts again.
     */
    private boolean isFinishShown;

    /**
     * Set by whichever path grants the reward first: grantReward, onVideoCompleted, onVideoStart
     * with rewardSecond 0, or onProgress. Each path tests it before setting it, so a later path
     * skips onRewardVerify.
     */
    public volatile boolean rewardGiven;

    /**
     * Result of AdDataUtil.isValidAd; when true, clicks and the end of play show the end card in
     * place through applyEndState instead of leaving for the landing page.
     */
    private boolean isValidAd;
    public String sourceId;
    public String adId;
    /**
     * 广告卡片视图
     */
    public EndCardView cardView;
    public int adType;
    /**
     * Result of the last AdClickHelper.handleClickWithCallback in handleAdPositionClick; sent as
     * the click result in later reports.
     */
    public int clickType;
    private int orientation;
    public BackUrlInfo backUrlInfo;
    public MediaListener mediaListener;
    public boolean mute = false;
    //上报点击数据
    private int touchX;
    private int touchY;
    /**
     * Player position saved in onError; resume seeks back to it when needResume is set.
     */
    private long playTime;
    /**
     * Last position and duration from onProgress, used as fallbacks once videoView has been
     * released.
     */
    public long position;
    public long duration;
    public StateImageWidget muteView;
    /**
     * Set by processAdAction; after that showClosePrompt does nothing.
     */
    private boolean isAdFinished = false;
    public VideoPlayerView videoView;
    /**
     * Set when the end page fails to load in portrait; with isBuffered it makes applyEndState show
     * the background first instead of the card.
     */
    private boolean isLoadingDone = false;
    private boolean isBuffered = false;
    /**
     * Makes VIDEO_END report once; it also picks the jump type in launchAdPage and the close type
     * in finishAd.
     */
    public boolean isEndReported;
    public AdModel adModel;
    public boolean isEndPageLoaded;

    public UnifiedVivoRewardVideoAdListener rewardVideoAdListener;
    /**
     * Set when playback must restart later (lost network on error, or buffering while unfocused);
     * cleared by onWindowFocusChanged or resume once they restart it.
     */
    private boolean needResume;
    /**
     * Set in onError; makes resume return at once and makes handlePlayback show the retention
     * popup instead of ending.
     */
    private boolean isPaused;
    /**
     * True while any dialog opened from this view is showing; resume does nothing meanwhile.
     */
    public boolean isDialogShowing;

    /**
     * Single-thread executor polling every 100 ms for the first positive play position; see
     * startProgressTimer.
     */
    private ScheduledExecutorService timer;
    /**
     * Becomes true once progress crosses endPercent or on a playback error; then a close shows the
     * retention popup.
     */
    private boolean isNearEnd = false;
    /**
     * Exposure timestamp; besides the model and view tag it is the key DelayTaskManager uses for
     * the delayed show task, cancelled in destroy and finishAd and marked on clicks.
     */
    public long showTime;
    private boolean isLandscape;

    /**
     * Set when the click interceptor launches the landing page itself for an auto-jump ad.
     */
    private boolean isRewardVerified;
    /**
     * Taken from the end card in setupViews and passed to every click report.
     */
    private String placementId;
    private AdContainerHolder adContainer;
    private boolean windowFocused;

    /**
     * Guards the play-stop report so it is sent once.
     */
    private boolean closeRequested;
    private AdDialog dialog;
    /**
     * Bit 3 of the material flags; in full screen a close either ends the ad (rewarded) or shows
     * the retention popup.
     */
    public boolean isFullScreen;
    private AdTipView hintView;

    /**
     * Percentage of the duration after which the near-end state starts.
     */
    private int endPercent = 80;
    /**
     * The stall check in onProgress runs on every checkInterval-th progress tick.
     */
    private int checkInterval = 5;

    /**
     * Progress tick counter and the position seen at the previous stall check.
     */
    private int tickCount = 0;
    private long lastTickPosition = 0;
    /**
     * Template close button; visibility 1 shows it and 2 hides it.
     */
    public ViewBase closeView;

    /**
     * Drives the end card, background, blur layer and click area; pause and resume are forwarded
     * to it as well.
     */
    public AdCardController playerControlView;

    public TextWidget adInfoView;

    /**
     * Template widgets found by name in bindTitleAndIcon and bindTipViews; each stays null when
     * the template lacks it.
     */
    private NativeText titleText;
    private NativeImage iconImage;

    private NativeImage guideImage;
    private NativeText tipText;
    private NativeText timerText;
    private NativeLine dividerLine;

    /**
     * Constructor context, used to build helper views, dialogs and bitmaps.
     */
    private Context context;

    /**
     * Retention popup shown on an early close; setAdData replaces the default ImageAdView with a
     * ProgressAdView when retain style is 1 and retain mode is not 1.
     */
    private AdViewBase<AdModel> adView;

    /**
     * Posts timer results and the delayed end card onto the main thread.
     */
    private Handler mainHandler=new Handler(Looper.getMainLooper());
    /**
     * Seconds to wait before applyEndState shows the end card; 0 shows it at once.
     */
    private long endCardDelay=0;
    /**
     * Gate for template clicks in process: false until onPrepared and again during the last 500 ms
     * of the video.
     */
    private boolean isActionEnabled;
    /**
     * Gate for the mute-toggle action in process; stopTimer sets it back to true.
     */
    private boolean isToggleEnabled=true;
    /**
     * Stored by applyEndState; onReturnClick finishes the ad when it is true and restores playback
     * otherwise.
     */
    private boolean isFinishing;
    /**
     * From the material; when false the player's progress bar is hidden.
     */
    private boolean showVideoControls=true;

    @Override
    public void onDetachedFromWindow() {
        // Removes the pre-draw listener added in onAttachedToWindow so a detached view does not
        // report endType 3 exposure.
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * End-card click relayed through AdEventHandler (cardView.setEventHandler(this)); handled as
     * an ACTION-area click with the given coordinates.
     */
    @Override
    public void onViewClick(final ViewBase viewBase, boolean actionIsDL, String actionUrl, int rawX, int rawY, int x, int y) {
        AdRequestConfig config = new AdRequestConfig();
        config.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickArea(ApiConfig.ClickAreaType.ACTION);
        handleAdPositionClick(null, config, actionUrl, placementId, clickCallback);
    }

    /**
     * Same as onViewClick but tagged as a POSITION-area click; the area and ratio values are not
     * forwarded.
     */
    @Override
    public void onViewClickRatio(ViewBase viewBase, boolean actionIsDL, String actionUrl, int adArea, double adRatio, int rawX, int rawY, int x, int y) {
        AdRequestConfig config = new AdRequestConfig();
        config.setRawX(rawX).setRawY(rawY).setX(x).setY(y)
                .setClickArea(ApiConfig.ClickAreaType.POSITION);
        handleAdPositionClick(null, config, actionUrl, placementId, clickCallback);
    }

    /**
     * No touch coordinates exist for this click, so all four are set to -999; the AdClickPosition
     * goes to the click report.
     */
    @Override
    public void onPositionClick(ViewBase viewBase, AdClickPosition position, boolean actionIsDL) {
        String actionUrl = AdLayoutHelper.extractActionString(viewBase);
        AdRequestConfig config = new AdRequestConfig();
        config.setRawX(-999).setRawY(-999)
                .setX(-999).setY(-999)
                .setClickArea(ApiConfig.ClickAreaType.POSITION);
        handleAdPositionClick(position, config, actionUrl, placementId, clickCallback);
    }
    /**
     * The listener hears onAdClick even when the Activity is finishing; the click itself is
     * handled only while the hosting Activity is alive. clickType must be assigned before
     * reportPositionClick, which copies it into the report config.
     */
    private void handleAdPositionClick(AdClickPosition position, AdRequestConfig config, String url, String placementId, AdClickHelper.ClickCallback clickCallback) {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick();
        }
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            config.setClickSource(-1).setClickStyle(-1)
                    .setSourceAppend(sourceId)
                    .setAdId(adId)
                    .setBackUrlInfo(backUrlInfo)
                    .setScene(1).setAdType(adType).setFullScreen(false);
            adModel.markClicked();
            // clickCallback may intercept the click and show the end card or launch the landing
            // page itself.
            clickType = AdClickHelper.handleClickWithCallback(context, adModel, config, clickCallback);
            reportPositionClick(position, config, url, StringCipherKt.decryptToString(new byte[]{}, 220), -1, placementId);
        }
    }

    /**
     * Tells DelayTaskManager a click happened for the exposure keyed by showTime, sends the click
     * event with -999 for unknown values, then sends the detailed click report carrying clickType.
     */
    public void reportPositionClick(AdClickPosition position, AdRequestConfig config, String actionUrl, String buttonName, int adStyle, String placementId) {
        DelayTaskManager.getInstance().markClicked(showTime);
        ReportHelper.reportClickEvent(adModel, ApiConfig.EventType.AD_CLICK, config.rawX, config.rawY, config.x,
                config.y, -999, -999, -999, -999, position, sourceId, config.extraParam, null);
        config.setSourceAppend(sourceId).setClickResult(clickType).setAdId(adId).setScene(1);
        ErrorReporter.reportClick(adModel, config, actionUrl,
                String.valueOf(ChannelConfig.channelId),
                buttonName, adStyle, placementId);
    }

    /**
     * Builds the click position from the config's positionX and positionY, then adds countdown and
     * area parameters for retention-popup clicks before sending the button-click report.
     */
    public void reportActionClick(AdRequestConfig config, boolean isDL, String buttonName, int adStyle) {
        DelayTaskManager.getInstance().markClicked(showTime);
        AdClickPosition clickPosition = new AdClickPosition(adModel.getPositionId());
        clickPosition.setX(config.positionX);
        clickPosition.setY(config.positionY);
        ReportHelper.reportClickEvent(adModel, ApiConfig.EventType.AD_CLICK, config.rawX, config.rawY, config.x,
                config.y, -999, -999, -999, -999, clickPosition, sourceId, config.extraParam, null);
        AdModel model= adModel;
        Map<String, String> reportParam = new HashMap<>();
        // adStyle 3 and 4, and the popup click codes 503 and 505 passed in as what, add the first
        // retain card's countdown. For 505 or 503 a fixed 10 is reported only if the countdown is
        // at least 10 (15 gives 10, 8 gives nothing); for 3 or 4 any positive countdown is
        // reported as is (8 gives 8).
        if (adStyle == 3 || adStyle == 4 || adStyle == 505 || adStyle == 503) {
            if (model != null && model.getMaterial() != null && model.getMaterial().getRetainStyle() == 1) {
                List<AdCardItem> cards = model.getMaterial().getRetainItems();
                if (cards != null && cards.size() > 0) {
                    AdCardItem card = cards.get(0);
                    if (card != null) {
                        int speed = card.getCountdown();
                        if (adStyle == 505 || adStyle == 503) {
                            int adSpeed = 10;
                            if (speed >= adSpeed) {
                                String speedStr = String.valueOf(adSpeed);
                                reportParam.put(StringCipherKt.decryptToString(new byte[]{}, 203), speedStr);
                            }
                        } else {
                            if (speed > 0) {
                                String speedStr = String.valueOf(speed);
                                reportParam.put(StringDecoder.decode(new byte[]{}, 156), speedStr);
                            }
                        }
                    }
                }
            }
        }
        // The card click (505) reports area 0 and the action-button click (503) reports area 1,
        // each under its own key.
        if (adStyle == 505) {
            String strAreaType = String.valueOf(0);
            reportParam.put(StringDecoder.decode(new byte[]{}, 113), strAreaType);
        } else if (adStyle == 503) {
            String strAreaType = String.valueOf(1);
            reportParam.put(StringDecoder.decode(new byte[]{}, 39), strAreaType);
        }
        // clickType comes from the latest handleAdPositionClick; handleAdClick does not update it.
        config.setClickResult(clickType).setSourceAppend(sourceId).setAdId(adId).setScene(1);
        ErrorReporter.reportButtonClick(adModel, -1, config, String.valueOf(ChannelConfig.channelId),
                isDL, buttonName, -999);
    }

    @Override
    public void onAdDetached() {
    }
    /**
     * The pre-draw listener removes itself after the first frame, so endType 3 exposure is
     * reported once per attach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Recorded for onBufferingUpdate; when focus returns, a deferred restart runs once and
        // needResume is cleared.
        this.windowFocused = hasWindowFocus;
        if (hasWindowFocus && needResume && videoView != null) {
            videoView.retryPlay();
            needResume = false;
        }
    }

    public RewardVideoView(Context context, AdContainerHolder adContainer,
                           int orientation) {
        super(context);
        this.context = context;
        this.adContainer = adContainer;
        this.orientation = orientation;
        // Orientation value 45 means landscape; the flag is passed to the card controller and
        // decides how its callbacks behave.
        this.isLandscape = orientation == 45;
        hintView = new AdTipView(context);
        adView = new ImageAdView(context);
        // Default popup and controller; setAdData may replace the popup depending on the material.
        playerControlView=new AdCardController(context);
    }
    /**
     * Handles template events registered in setupViews. It returns false only for an incomplete
     * event; while actions are disabled the event is consumed without effect. The action name is
     * compared with decoded constants, and every other path returns true.
     */
    @Override
    public boolean process(final EventData eventData) {
        if (eventData == null || eventData.mVB == null || eventData.mContainer == null) {
            return false;
        }

        if (!isActionEnabled) {
            return true;
        }
        String actionUrl = eventData.mVB.getAction();
        int rawX = eventData.rawX;
        int rawY = eventData.rawY;
        int x = eventData.x;
        int y = eventData.y;
        // Debug log of the action and both visibility values of the clicked view.
        String log = StringCipherKt.decryptToString(new byte[]{}, 10) + actionUrl +
                StringCipherKt.decryptToString(new byte[]{}, 232) + eventData.mView.getVisibility() +
                StringCipherKt.decryptToString(new byte[]{}, 21) +
                eventData.mVB.decideFinalVisibility();
        VOpenLog.d(StringCipherKt.decryptToString(new byte[]{}, 234), log);
        // The click action runs a real click; the else-if below fires for any other non-empty
        // action, including the named actions handled further down, so those also send a click
        // report before their own handling.
        if (StringDecoder.decode(new byte[]{}, 235).equals(actionUrl)) {
            boolean actionIsDL = eventData.mVB.isAutoDL();
            String actionParam = "";
            // The action parameter is JSON; a parse failure is logged and leaves an empty URL.
            if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                String paramText = eventData.mVB.getActionParam();
                if (!com.vivo.advv.TextUtils.isEmpty(paramText)) {
                    try {
                        JSONObject paramJson = new JSONObject(paramText);
                        actionParam = JsonParserUtil.getString(StringDecoder.decode(new byte[]{-82, -62, -85, -56, -93, -30, -112, -11, -108}, 205), paramJson);
                    } catch (Exception e) {
                        String msg = "" + e.getMessage();
                        LogUtils.e(StringDecoder.decode(new byte[]{}, 75), msg);
                        actionParam = "";
                    }
                }
            }
            // The template's auto-download flag is carried in the config.
            handleAdPositionClick(null, new AdRequestConfig().setAutoDownload(actionIsDL).setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickArea(ApiConfig.ClickAreaType.ACTION), actionParam, placementId, clickCallback);
        } else if (!com.vivo.advv.TextUtils.isEmpty(actionUrl)) {
            eventData.mVB.isAutoDL();
            String actionParam = "";
            if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                try {
                    JSONObject paramJson = new JSONObject(eventData.mVB.getActionParam());
                    actionParam = JsonParserUtil.getString(StringCipherKt.decryptToString(new byte[]{}, 157), paramJson);
                } catch (Exception e) {
                    String msg = StringDecoder.decode(new byte[]{}, 84) + e.getMessage();
                    LogUtils.e(StringDecoder.decode(new byte[]{}, 165), msg);
                }
            }
            // Only a click report is sent here; nothing goes through AdClickHelper.
            AdRequestConfig config = new AdRequestConfig()
                    .setRawX(rawX).setRawY(rawY)
                    .setX(x).setY(y)
                    .setClickResult(clickType).setSourceAppend(sourceId)
                    .setAdId(adId)
                    .setScene(1).setClickArea(ApiConfig.ClickAreaType.ACTION);
            ErrorReporter.reportClick(adModel, config, actionParam,
                    String.valueOf(ChannelConfig.channelId), StringDecoder.decode(new byte[]{}, 153),
                    -1, placementId);
        }
        // The feedback action opens the dialog only when the guide image is visible (1), then
        // returns at once so no further checks run.
        if (StringDecoder.decode(new byte[]{}, 184).equals(actionUrl)) {
            if (guideImage != null && guideImage.getVisibility() == 1) {
                int gravity = Gravity.CENTER; //默认的对齐方向。
                float margin = 0f; //弹窗的边距。
                if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                    try {
                        JSONObject paramJson = new JSONObject(eventData.mVB.getActionParam());
                        int direction = JsonParserUtil.getInt(StringCipherKt.decryptToString(new byte[]{74, 69, 48, 115, 81, 67, 57, 73, 66, 71, 115, 73, 97, 82, 49, 48, 71, 51, 85, 61, 10}, 64), paramJson);
                        // Unknown directions keep the centre default; a JSON error keeps both
                        // defaults.
                        if (direction == 1) { // 1代表居中，2代表靠下，3代表靠上。
                            gravity = Gravity.CENTER;
                        } else if (direction == 2) {
                            gravity = Gravity.BOTTOM;
                        } else if (direction == 3) {
                            gravity = Gravity.TOP;
                        }
                        margin = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 74), paramJson);
                    } catch (Exception e) {
                        String msg = StringCipherKt.decryptToString(new byte[]{}, 193) + e.getMessage();
                        LogUtils.e(StringCipherKt.decryptToString(new byte[]{}, 131),msg);
                    }
                }
                // The dialog's show and dismiss listeners pause and resume playback.
                new FeedbackDialog(context).setAdModel(adModel).setSourceAppend(sourceId).addShowListener(showListener).addDismissListener(dismissListener).show(gravity, margin);
            }
            return true;
        }
        // Play and pause look the player up by name in the event's root each time rather than
        // using videoView.
        if (StringCipherKt.decryptToString(new byte[]{}, 158).equals(actionUrl)) {
            ViewBase root = eventData.mContainer.getVirtualView();
            if (root != null) {
                ViewBase playView = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 212));
                if (playView instanceof VideoPlayerView) {
                    ((VideoPlayerView) playView).play();
                }
            }
        } else if (StringCipherKt.decryptToString(new byte[]{}, 181).equals(actionUrl)) {
            ViewBase root = eventData.mContainer.getVirtualView();
            if (root != null) {
                ViewBase playView = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 108));
                if (playView instanceof VideoPlayerView) {
                    ((VideoPlayerView) playView).pause();
                }
            }
        }
        if (StringDecoder.decode(new byte[]{}, 229).equals(actionUrl)) {
            // Skipped while toggling is disabled; still returns true so the event is consumed.
            if (!isToggleEnabled) {
                return true;
            }
            ViewBase root = eventData.mContainer.getVirtualView();
            if (root != null) {
                ViewBase playView = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 174));
                if (playView instanceof VideoPlayerView) {
                    // Flips the shared mute flag and applies it to the player; the primary icon
                    // state means muted.
                    mute = !mute;
                    ((VideoPlayerView) playView).setMute(mute);

                    ViewBase muteView = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 185));
                    if (muteView instanceof StateImageWidget) {
                        if (mute) {
                            ((StateImageWidget) muteView).applyPrimaryState();
                        } else {
                            ((StateImageWidget) muteView).applySecondaryState();
                        }
                    }
                }
            }
        } else if (StringDecoder.decode(new byte[]{}, 230).equals(actionUrl)) {
            // Both dialog types report the open before showing; the dialog listener pauses
            // playback.
            ErrorReporter.reportDialogOpen(adModel, sourceId);
            showAdDialog(1);
        } else if (StringCipherKt.decryptToString(new byte[]{}, 109).equals(actionUrl)) {
            ErrorReporter.reportDialogOpen(adModel, sourceId);
            showAdDialog(0);
        } else if (StringDecoder.decode(new byte[]{}, 131).equals(actionUrl)) {
            VOpenLog.w(StringCipherKt.decryptToString(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 167));
            // The close action goes through handlePlayback, which decides between ending and the
            // retention popup.
            handleClose();
        } else if (StringCipherKt.decryptToString(new byte[]{}, 153).equals(actionUrl)) {
            VOpenLog.w(StringDecoder.decode(new byte[]{}, 180), StringCipherKt.decryptToString(new byte[]{}, 99));
            onReturnClick();
        }
        return true;
    }
    /**
     * Exposure for endType 1, 2 and 3: notifies the listener, stamps showTime on the view tag and
     * the model, sends the card-show report with endType and AD_SHOW with the view bounds, and
     * notifies NativeAdLoader.
     */
    private void reportAdShow() {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdShow();
        }
        showTime = System.currentTimeMillis();
        setTag(538120228, showTime);
        adModel.setShowTime(showTime);
        adModel.setExposureTime(showTime);
        ErrorReporter.reportCardShow(adModel, sourceId, adId, String.valueOf(ChannelConfig.channelId), 1, placementId, endType);
        int[] location = ViewLocationUtil.getViewBounds(RewardVideoView.this);
        ReportHelper.reportEventWithBounds(adModel, ApiConfig.EventType.AD_SHOW, location[0], location[1], location[2], location[3], sourceId, null);
        NativeAdLoader.onAdShown();
    }
    public void showCloseButton() {
        if (closeView != null) {
            closeView.setVisibility(1);
        }
    }

    public void closeFromClick() {
        closeAd();
    }

    public void hideCloseButton() {
        if (closeView != null) {
            closeView.setVisibility(2);
        }
    }

    public void showRewardView() {
        // The popup's click codes are 501 close, 502 continue playing, 503 action button, 504
        // close by click, and 505 card. A new listener is installed on each call.
        adView.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(int what, AdViewData adViewData, ApiConfig.ClickAreaType clickAreaType) {
                final RewardVideoView container = RewardVideoView.this;
                final AdModel adData = container.adModel;
                AdViewData viewData = adViewData;
                switch (what) {
                    case 501:
                        container.closeAd();
                        break;
                    case 502:
                        container.resume();
                        break;
                    case 503:
                        if (adData != null && viewData != null) {
                            // what is passed through so onActionClick takes the full-click path
                            // that also grants the reward.
                            container.onActionClick(viewData.getClickX(), viewData.getClickY(), what, container.adModel, clickAreaType);
                        }
                        break;
                    case 504:
                        if (adData != null) {
                            container.closeFromClick();
                        }
                        break;
                    case 505:
                        if (adData != null) {
                            container.onCardClick(viewData.getClickX(), viewData.getClickY(), what, adData, clickAreaType);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The show and dismiss listeners pause playback while the popup is up and resume it
        // afterwards.
        adView.addDismissListener(dismissListener);
        adView.addShowListener(showListener);
        adView.show();
    }
    private void resetActionFlag() {
        isActionEnabled = false;
    }

    private void enableAction() {
        isActionEnabled = true;
    }
    /**
     * Returns true only when this call granted the reward and a listener was told; false if
     * already granted or no listener exists. The tip replaces the countdown either way.
     */
    private boolean grantReward() {
        boolean verified = false;
        if (!rewardGiven) {
            rewardGiven = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
                verified = true;
            }
            showTipViews();
        }
        return verified;
    }
    /**
     * 判断提示文案或终点卡片是否展示
     */
    private boolean isEndCardVisible() {
        if (tipText != null && tipText.getVisibility() == 1) {
            return true;
        }
        if ( playerControlView.isBlurLayerVisible()) {
            return true;
        }
        return false;
    }

    /**
     * End-or-retain decision for a close. In full screen a rewarded user leaves and others get the
     * paused popup. Otherwise a rewarded user goes to processAdAction; an unrewarded one gets the
     * popup only when near the end or after an error, so 10 s into a 30 s reward, before
     * endPercent, the ad goes straight to processAdAction.
     */
    private void handlePlayback() {
        if (isFullScreen) {
            if (rewardGiven) {
                closeAd();
            } else {
                if (videoView != null) {
                    videoView.pause();
                }
                showRewardView();
            }
            return;
        }
        if (rewardGiven) {
            stopTimer();
            processAdAction(adModel);
        } else {
            if (isNearEnd || isPaused) {
                if (videoView != null) {
                    videoView.pause();
                }
                showRewardView();
            } else {
                stopTimer();
                processAdAction(adModel);
            }
        }
    }
    /**
     * Sends the show-request report at once. With no material or a zero show delay, show and
     * AD_SHOW go out immediately; otherwise the delay is cut by 100 ms and floored at 0 (1500
     * gives 1400, 50 gives 0) and the reports are scheduled under showTime.
     */
    private void scheduleAdReport() {
        AdMaterial adMaterial = adModel.getMaterial();
        ErrorReporter.reportShowRequest(adModel, sourceId, adId, String.valueOf(ChannelConfig.channelId), 1, placementId);
        if (adMaterial == null || adMaterial.getShowDelay() == 0) {
            ErrorReporter.reportShow(adModel, sourceId, adId, String.valueOf(ChannelConfig.channelId), 1, placementId, -1);
            int[] location = ViewLocationUtil.getViewBounds(RewardVideoView.this);
            ReportHelper.reportEventWithBounds(adModel, ApiConfig.EventType.AD_SHOW, location[0], location[1], location[2], location[3], sourceId, null);
        } else {
            long showDelay = adMaterial.getShowDelay();
            if (showDelay != 0) {
                showDelay = showDelay - 100;
            }
            if (showDelay <= 0) {
                showDelay = 0;
            }
            // showTime is stamped before scheduling because it is the key that destroy and
            // finishAd cancel and that clicks mark.
            showTime = System.currentTimeMillis();
            setTag(538120228, showTime);
            adModel.setShowTime(showTime);
            adModel.setExposureTime(showTime);
            if (adView instanceof ProgressAdView) {
                ((ProgressAdView) adView).setShowTime(showTime);
            }
            DelayTaskManager.getInstance().schedule(showTime, new SafeRunnable() {
                @Override
                public void safelyRun() {
                    ErrorReporter.reportShow(adModel, sourceId, adId, String.valueOf(ChannelConfig.channelId), 1, placementId, -1);
                    int[] location = ViewLocationUtil.getViewBounds(RewardVideoView.this);
                    ReportHelper.reportEventWithBounds(adModel, ApiConfig.EventType.AD_SHOW, location[0], location[1], location[2], location[3], sourceId, null);
                }
            }, showDelay, adModel);
        }
    }
    private AdClickHelper.ClickCallback clickCallback = new AdClickHelper.ClickCallback() {
        @Override
        public void onAdClick(AdModel adModel) {
            if (isValidAd) {
                applyEndState(false, 1);
            } else {
                launchAdPage(false, 1);
            }
        }

        @Override
        public boolean onAdClickIntercept(AdModel adModel) {
            if (isValidAd) {
                applyEndState(false, 1);
                return true;
            }
            if (adModel.isAutoJump()) {
                isRewardVerified = true;
                launchAdPage(false, 1);
                return true;
            }
            AdDetailInfo detailInfo = adModel.getAppInfo();
            if (isValidAd && detailInfo != null && detailInfo.getJumpType() == 1){
                applyEndState(false, 1);
                return true;
            }
            if (detailInfo != null && detailInfo.getJumpType() == 1 && adModel.isAutoJump() &&
                    !AdJumpHelper.isAppInstalled(context, detailInfo.getPackageName())) {
                isRewardVerified = true;
                launchAdPage(false, 1);
                return true;
            }
            // false lets AdClickHelper proceed with its default click handling.
            return false;
        }
    };

    /**
     * Both listener styles below route to the same pause/resume pair, so dialogs and popups pause
     * playback the same way.
     */
    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            onDialogShow();
        }
    };

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onDialogDismiss();
        }
    };

    private AdDialog.StateListener dialogListener = new AdDialog.StateListener() {
        @Override
        public void dismiss() {
            onDialogDismiss();
        }

        @Override
        public void onShow() {
            onDialogShow();
        }
    };

    public void onDialogShow() {
        // The flag is set before pause so any resume request while the dialog is up is ignored.
        isDialogShowing = true;
        pause();

    }

    public void onDialogDismiss() {
        // The flag must be cleared first, or resume would return without doing anything.
        isDialogShowing = false;
        resume();
    }
    private void closeAd() {
        // A close without a click is reported with close type 7 in finishAd.
        finishAd(false);
    }
    @Override
    public void setMute(boolean mute) {
        // The primary icon state is the muted one, matching the toggle in process.
        this.mute = mute;
        if (muteView != null) {
            if (mute) {
                muteView.applyPrimaryState();
            } else {
                muteView.applySecondaryState();
            }
        }
        if (videoView !=null ){
            videoView.setMute(this.mute);
        }
    }

    @Override
    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }
    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        rewardVideoAdListener = listener;
    }

    @Override
    public void onAdVisible() {
        // Becoming visible refreshes the close prompt text.
        showClosePrompt();
    }

    @Override
    public void pause() {
        // The controller is muted as well, so an end-card video stays silent while paused.
        if (videoView != null) {
            videoView.pause();
        }
        playerControlView.pauseCard();
        playerControlView.setMute(true);
    }

    @Override
    public void resume() {
        // Does nothing while a dialog is open or after a playback error.
        if (isDialogShowing || isPaused) {
            return;
        }
        VideoPlayerView player = videoView;
        // After a deferred restart the player is stopped and sought back to the position saved in
        // onError.
        if (needResume && player != null) {
            needResume = false;
            player.stop();
            player.seekTo(playTime);
        }
        // When the controller is active its content resumes with the current mute setting;
        // otherwise the main player resumes.
        if (!playerControlView.isActive()) {
            if (player != null) {
                player.resume();
            }
        }else {
            playerControlView.resume();
            playerControlView.setMute(mute);
        }
    }
    @Override
    public void destroy() {
        // Card statistics default to 0 when no end card was bound; they are reported before
        // teardown.
        double playRatio = 0;
        double transparency = 0;
        double scaleRatio=0;
        if (cardView!=null){
            playRatio=cardView.getPlayRatio();
            transparency=cardView.getTransparency();
            scaleRatio=cardView.getScaleRatio();
        }
        ErrorReporter.reportCardStats(adModel, sourceId, playRatio, transparency, scaleRatio);
        stopTimer();
        // Cancels a pending delayed show report so it cannot run after destroy.
        DelayTaskManager.getInstance().cancel(showTime);
        playerControlView.destroy();
        if (adContainer != null) {
            adContainer.release();
        }
    }

    public void showClosePrompt() {
        // Does nothing after processAdAction or without a context.
        if (isAdFinished || getContext() == null) {
            return;
        }
        String promptText;
        if (isEndCardVisible()) {
            promptText = StringCipherKt.decryptToString(new byte[]{}, 38);
        } else {
            promptText = StringDecoder.decode(new byte[]{}, 23);
        }
        setHintText(promptText);
    }
    /**
     * End-of-play handling used by completion, stall and close. With no landing URL the player is
     * released; a valid ad shows the end card (closing, open type 2), an auto-jump ad opens the
     * landing page and finishes as a click, and otherwise the close button is hidden, a click area
     * shown and a page error reported. With a landing URL that page opens and the ad closes.
     */
    private void processAdAction(AdModel adData) {
        if (cardView != null) {
            cardView.dismiss();
        }
        isAdFinished = true;
        if (TextUtils.isEmpty(adData.getLandingUrl())) {
            // Releasing nulls videoView, so later position reads fall back to the position field.
            releaseVideoView();
            if (isValidAd) {
                applyEndState(true,2);
            } else {
                if (adData.isAutoJump()) {
                    launchAdPage(true,2);
                    finishAd(true);
                } else {
                    if (closeView != null) {
                        closeView.setVisibility(2);
                    }
                    playerControlView.showClickArea();
                    String routeUrl = StringCipherKt.decryptToString(new byte[]{}, 204);
                    ErrorReporter.reportPageError(adData, routeUrl, sourceId, "");
                }
            }
        } else {
            releaseVideoView();
            AdJumpHelper.openLandingPage(getContext(), adData, false, false, backUrlInfo, sourceId, -1, 1, adType, false, "", -1, false);
            closeAd();
        }
    }

    public void setTitleAndIcon(String title, Bitmap icon) {
        // A null icon hides the icon widget; an empty title leaves the current text.
        if (icon != null && iconImage != null){
            iconImage.setBitmap(icon);
        }else if (icon == null && iconImage != null){
            iconImage.setVisibility(2);
        }
        if (titleText!=null && title != null) {
            if (!TextUtils.isEmpty(title)){
                titleText.setText(title);
            }
        }
    }

    private void showAdDialog(int dialogType) {
        if (adModel == null) {
            return;
        }
        // A new dialog is built on each call; its state listener pauses playback while it shows.
        dialog = new AdDialog(getContext(), adModel, sourceId);
        if (dialogListener != null) {
            dialog.setStateListener(dialogListener);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.showWithType(dialogType);
        }
    }
    /**
     * Shows the end screen. closing is stored for onReturnClick, and the player is paused only
     * when not closing, since processAdAction has already released it.
     */
    private void applyEndState(boolean closing, int openType) {
        try {
            this.isFinishing = closing;
            if (!closing && videoView != null) {
                videoView.pause();
            }
            if (cardView != null) {
                cardView.onPlayEnd();
            }
            if (playerControlView !=null){
                // With a delay, the background is shown first if the end page failed to load or
                // has not loaded, else the card at once; the card is shown again after the delay,
                // e.g. endCardDelay 3 posts it 3000 ms later.
                if (endCardDelay >0){
                    if (isLoadingDone ||!isBuffered){
                        playerControlView.showBackground();
                    }else {
                        playerControlView.showCard();
                    }
                    hideCloseButton();
                    playerControlView.resetCard();
                    playerControlView.setOpenType(openType);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playerControlView.showCard();
                        }
                    },(endCardDelay*1000));
                }else {
                    hideCloseButton();
                    playerControlView.resetCard();
                    playerControlView.setOpenType(openType);
                    playerControlView.showCard();
                }
            }

        } catch (Exception e) {
            String logMsg = StringDecoder.decode(new byte[]{}, 50) + e.getMessage();
            LogUtils.e(StringDecoder.decode(new byte[]{}, 94), logMsg);
        }
    }
    /**
     * Opens the landing page with jump metadata. The jump type switches when the end was reported
     * and no error occurred, the manual-close flag is set for non-auto jumps after an error or
     * end, and the position comes from the player or, once released, the last progress value.
     */
    private void launchAdPage(boolean autoJump, int openType) {
        String jumpType = StringCipherKt.decryptToString(new byte[]{}, 35);
        boolean isManualClose = !autoJump && (isPaused || isEndReported);
        boolean isCountdownClose = isEndReported && !isPaused;
        if (isCountdownClose) {
            jumpType = StringDecoder.decode(new byte[]{}, 1);
        }
        int pos = videoView == null ? (int) position : videoView.getCurrentPosition();
        AdJumpHelper.openLandingPageWithType(context,
                adModel, false, false,
                backUrlInfo, sourceId,
                -1, 1,
                adType, isManualClose,
                jumpType, pos, autoJump, openType);
    }
    /**
     * Final exit: notifies the listener, reports the close with the current position (0 once the
     * player is released), cancels the delayed show task, stops the timer and finishes the hosting
     * Activity.
     */
    public void finishAd(boolean isClick) {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClose();
        }
        int position = videoView == null ? 0 : videoView.getCurrentPosition();
        // A non-click close uses type 7; a click close uses type 16 with a click-type string that
        // changes when the end was reported without an error.
        if (!isClick) {
            ErrorReporter.reportClose(adModel, sourceId, adId, 1, position, 7);
        } else {
            String clickType = StringCipherKt.decryptToString(new byte[]{}, 190);
            if (isEndReported && !isPaused) {
                clickType = StringCipherKt.decryptToString(new byte[]{}, 22);
            }
            ErrorReporter.reportCloseWithType(adModel,
                    sourceId, adId, -1,
                    position, 16, clickType, -1, null);
        }
        DelayTaskManager.getInstance().cancel(showTime);
        stopTimer();
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Grants the reward if progress had not, notifies media, reports completion using the fallback
     * fields when the player is gone, sends VIDEO_END once, then runs the end-of-play handling.
     */
    public void onVideoCompleted() {
        if (!rewardGiven) {
            rewardGiven = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
            }
            showTipViews();
        }
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        int playTime = videoView == null ? (int) position : videoView.getCurrentPosition();
        int totalDuration = videoView == null ? (int) duration : videoView.getDuration();
        ErrorReporter.reportVideoComplete(adModel, playTime, totalDuration, 1, sourceId, adId);
        if (!isEndReported) {
            isEndReported = true;
            ReportHelper.reportEvent(adModel, ApiConfig.EventType.VIDEO_END, sourceId, null);
        }
        stopTimer();
        processAdAction(adModel);
    }
    /**
     * Code 503 runs a full click through clickCallback (style 1, target 1) and grants the reward;
     * any other code only opens the ad (style 2, target 2) without the callback or a reward. The
     * listener hears onAdClick in both cases.
     */
    public void onActionClick(int x, int y, int what, AdModel adData, ApiConfig.ClickAreaType clickAreaType) {
        boolean actionIsDL = AdCheckUtil.isAutoDownloadAction(adData);
        if (what == 503) {
            handleAdClick(new AdRequestConfig()
                    .setX(x).setY(y)
                    .setClickSource(4).setClickStyle(1).setClickTarget(1).setClickArea(clickAreaType).setAutoDownload(actionIsDL), false,what, clickCallback);
            grantReward();
        } else {
            openByConfig(new AdRequestConfig().setX(x).setY(y)
                    .setClickSource(4).setClickStyle(2).setClickTarget(2).setClickArea(clickAreaType).setAutoDownload(actionIsDL));
        }
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick();
        }
    }
    /**
     * Same split as onActionClick for the card: 505 runs the full click and grants the reward,
     * other codes only open the ad; both use style 1 and target 1.
     */
    public void onCardClick(int x, int y, int what, AdModel adData, ApiConfig.ClickAreaType clickAreaType) {
        boolean actionIsDL = AdCheckUtil.isAutoDownloadCard(adData);
        if (what == 505) {
            handleAdClick(new AdRequestConfig().setAutoDownload(actionIsDL)
                    .setClickSource(4).setClickStyle(1).setClickTarget(1).setX(x).setY(y).setClickArea(clickAreaType), false,what, clickCallback);
            grantReward();
        } else {
            openByConfig(new AdRequestConfig()
                    .setAutoDownload(actionIsDL).setClickSource(4).setClickStyle(1).setClickTarget(1).setX(x).setY(y).setClickArea(clickAreaType));
        }
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick();
        }
    }
    /**
     * Runs only while the hosting Activity is alive. Full screen is read from triggerType 2 in the
     * incoming config, and what goes through as adStyle so reportActionClick adds the retention
     * parameters.
     */
    private void handleAdClick(AdRequestConfig config, boolean actionIsDL,int what, AdClickHelper.ClickCallback clickCallback) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean isFullScreen = config.triggerType == 2;
            config.setSourceAppend(sourceId)
                    .setAdId(adId)
                    .setBackUrlInfo(backUrlInfo)
                    .setScene(1)
                    .setAdType(adType).setFullScreen(isFullScreen);
            adModel.markClicked();
            AdClickHelper.handleClickWithCallback(context, adModel, config,clickCallback);
            reportActionClick(config, actionIsDL, "", what);
        }
    }

    /**
     * Uses the last recorded touch as raw coordinates and zero ratios, calls AdClickHelper without
     * a callback, and reports with adStyle -2, so no retention parameters are added.
     */
    private void openByConfig(AdRequestConfig config) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean isFullScreen = config.triggerType == 2;
            config.setSourceAppend(sourceId)
                    .setAdId(adId)
                    .setBackUrlInfo(backUrlInfo)
                    .setScene(1)
                    .setAdType(adType)
                    .setRawX(touchX)
                    .setRawY(touchY)
                    .setRatioY(0.0)
                    .setRatioX(0.0)
                    .setFullScreen(isFullScreen);
            adModel.markClicked();
            AdClickHelper.handleClick(context, adModel, config);
            String buttonName = StringDecoder.decode(new byte[]{}, 164);
            reportActionClick(config, false, buttonName, -2);
        }
    }

    public void showHint() {
        if (hintView == null) {
            return;
        }

        String viewHint = StringCipherKt.decryptToString(new byte[]{}, 186);
        hintView.showTip(viewHint);
    }

    public void setHintText(String text) {
        if (hintView != null) {
            hintView.showTip(text);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Coordinates are read after children handled the event; openByConfig uses the latest
        // values.
        boolean ret = super.dispatchTouchEvent(ev);
        touchX = (int) ev.getRawX();
        touchY = (int) ev.getRawY();
        return ret;
    }

    public void hideHint() {
        if (hintView != null) {
            hintView.hideTip();
        }
    }

    /**
     * adData must not be null: getAdId is called before the null check. Material settings are read
     * before setupViews, which needs mute and showVideoControls, and the final mute is the
     * material's when one exists.
     */
    @Override
    public void setAdData(AdModel adData, BackUrlInfo backUrlInfo, final String sourceAppend, int adType, int displayMode, boolean mute) {
        this.adModel = adData;
        this.backUrlInfo = backUrlInfo;
        this.sourceId = sourceAppend;
        this.adId = adData.getAdId();
        this.adType = adType;
        this.isValidAd = AdDataUtil.isValidAd(adData);
        this.mute = mute;
        if (adData != null) {
            if (adData.getMaterial() != null && context != null) {
                if (adData.getMaterial().getRetainStyle() == 1 && adData.getMaterial().getRetainMode() != 1) {
                    this.adView = new ProgressAdView(context, adData.getMaterial().getRetainConfig());
                } else {
                    this.adView = new ImageAdView(context);
                }
                this.mute = adData.getMaterial().isMute();
            }
            if (adView != null) {
                adView.setData(adData);
            }
        }
        // Template clicks stay disabled until the player reports onPrepared.
        resetActionFlag();
        AdMaterial adMaterial = adData.getMaterial();
        if (adMaterial != null) {
            // Full screen is bit 3 of the material flags.
            isFullScreen = AdJumpHelper.getFlag(adMaterial.getFlags(), 3) == 1;
            endPercent = adMaterial.getEndPercent();
            checkInterval = adMaterial.getCheckInterval();
            adMaterial.getCloseTime();
            rewardSecond = adMaterial.getRewardSecond();
            endCardDelay = adMaterial.getEndCardDelay();
            showVideoControls = adMaterial.isProgressVisible();
            endType = adMaterial.getEndType();
            this.mute = adMaterial.isMute();
        }
        playerControlView.setAdData(adData, sourceAppend, backUrlInfo, adType, displayMode);
        setupViews(adData, null, context);
        playerControlView.setValidAd(isValidAd);
        playerControlView.setLandscape(isLandscape);
        playerControlView.setMute(this.mute);
        if (videoView != null) {
            videoView.setMute(this.mute);
        }
        // In landscape a load error only clears isEndPageLoaded; in portrait it marks the page as
        // failed and reports a page error once. Card clicks are reported (source 6) only in
        // landscape.
        playerControlView.setCardCallback(new PlayerEventListener() {
            private boolean reported = false;

            @Override
            public void onLoadError(String message) {
                if (isLandscape) {
                    isEndPageLoaded = false;
                } else {
                    isLoadingDone = true;
                    if (!reported) {
                        ErrorReporter.reportPageError(adModel, StringDecoder.decode(new byte[]{}, 252), sourceAppend, "");
                        reported = true;
                    }
                }
            }

            @Override
            public void onLoaded() {
                isEndPageLoaded = true;
                isBuffered = true;
            }

            @Override
            public void onClick(int what, boolean actionIsDL, ApiConfig.ClickAreaType clickAreaType) {
                if (isLandscape) {
                    AdRequestConfig config = new AdRequestConfig().setRawX(-999).setRawY(-999).setX(-999).setY(-999)
                            .setRatioX(0.0).setRatioY(0.0).setClickSource(6).setClickTarget(1).setClickArea(clickAreaType);
                    reportActionClick(config, false, "", -1);
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onAdClick();
                    }
                }
            }

            @Override
            public void onHidden() {
            }
        });
        // Binding happens last, after data, views, mute and the callback are in place.
        playerControlView.bindCard();
    }

    /**
     * Called with null params from setAdData, so the params branches do not run there.
     */
    private void setupViews(AdModel adData, AdParams params, Context context) {
        if (params != null) {
            sourceId = params.getSourceAppend();
        }
        if (params != null) {
            params.getVideoPolicy();
        }
        View view = adContainer.getView();
        if (view instanceof IContainer) {
            ViewBase root = ((IContainer) view).getVirtualView();
            if (root != null) {
                ViewBase close = root.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 149));
                closeView = close;
                if (close != null) {
                    // The close button starts visible; hideCloseButton and showCloseButton toggle
                    // it later.
                    close.setVisibility(1);
                }
                playerControlView.bindViews(this, root);
                ViewBase playView = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 224));
                if (playView instanceof VideoPlayerView) {
                    VideoPlayerView player = (VideoPlayerView) playView;
                    videoView = player;
                    // The player autoplays and fills its area; setupMaterial starts it once the
                    // view is attached.
                    player.setAutoPlay(true);
                    AdImageInfo videoInfo = adData.getVideoInfo();
                    if (videoInfo != null) {
                        player.setCoverUrl(videoInfo.getCoverUrl());
                        player.setVideoSize(videoInfo.getVideoSize());
                    }
                    player.setPlayMode(adData.getPlayMode());
                    player.setPlaySource(adData.getPlaySource());
                    if (!showVideoControls) {
                        player.setProgressVisible(false);
                    }
                    player.setFillMode(true);
                    player.setMute(mute);
                }
                // The mute button is shown only for render type 4. If either template image URL is
                // empty both fall back to built-in names, and the bitmaps are set only when both
                // load.
                boolean showMuteButton = MaterialUtil.getRenderType(adData) == 4;
                ViewBase muteButton = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 38));
                if (muteButton instanceof StateImageWidget) {
                    StateImageWidget muteWidget = muteView = (StateImageWidget) muteButton;
                    if (showMuteButton) {
                        String muteImage = muteWidget.getPrimaryUrl();
                        String unmuteImage = muteView.getSecondaryUrl();
                        if (com.vivo.advv.TextUtils.isEmpty(muteImage) || com.vivo.advv.TextUtils.isEmpty(unmuteImage)) {
                            muteImage = StringCipherKt.decryptToString(new byte[]{}, 32);
                            unmuteImage = StringCipherKt.decryptToString(new byte[]{}, 72);
                        }
                        Bitmap muteBitmap = BitmapUtil.getBitmap(context, muteImage);
                        Bitmap unmuteBitmap = BitmapUtil.getBitmap(context, unmuteImage);
                        if (muteBitmap != null && unmuteBitmap != null) {
                            muteView.setStateBitmaps(new Bitmap[]{muteBitmap, unmuteBitmap});
                        }
                        if (mute) {
                            muteView.applyPrimaryState();
                        } else {
                            muteView.applySecondaryState();
                        }
                    } else {
                        muteButton.setVisibility(2);
                    }
                }
                bindTitleAndIcon(root, adData, context);
                bindTipViews(root);
                bindActionTexts(root, adData);
                bindScoreViews(root, adData, context);
                playerControlView.fillAdInfo(context);
                ViewBase infoView = root.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 145));
                if (infoView instanceof TextWidget) {
                    (adInfoView = (TextWidget) infoView).applyAdContent(adData);
                }
                playerControlView.bindActionView();
                ViewBase endCard = root.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 44));
                if (endCard instanceof EndCardView) {
                    // The end card supplies placementId and sends its clicks back through this
                    // view's AdEventHandler methods.
                    placementId = (cardView = (EndCardView) endCard).getPlacementId();
                    cardView.setEventHandler(this);
                    ViewBase cardContent = root.findViewBaseByName(StringDecoder.decode(new byte[]{}, 175));
                    cardView.bind(adModel, cardContent);
                }
            }
            AdContainerHolder holder = adContainer;
            if (holder != null) {
                VafContext vafContext = holder.getVafContext();
                if (vafContext != null) {
                    // Events, attachment and playback start only when the container has a
                    // VafContext; without one the view is never added and the video never starts.
                    vafContext.getEventManager().register(0, this);
                    addView(view);
                    setupMaterial(adData);
                }
            }
        }
    }

    /**
     * Starts the video only when a video URL and a player exist, installing playCallback before
     * retryPlay and play.
     */
    private void setupMaterial(AdModel adData) {
        AdImageInfo adImageInfo = adData.getVideoInfo();
        adTitle = "";
        if (adImageInfo != null) {
            String videoUrl = adImageInfo.getVideoUrl();
            adTitle = videoUrl;
            if (!TextUtils.isEmpty(videoUrl) && videoView != null) {
                videoView.setCoverUrl(adImageInfo.getCoverUrl());
                videoView.setVideoSize(adImageInfo.getVideoSize());
                videoView.setPlayMode(adData.getPlayMode());
                videoView.setPlaySource(adData.getPlaySource());
                videoView.setMute(mute);
                videoView.setPlayStatusCallback(playCallback);
                videoView.retryPlay();
                videoView.play();
            }
        }
        // Only material style 9 with a video URL keeps a non-zero endType.
        if (adData.getMaterialStyle() != 9 || TextUtils.isEmpty(adTitle)) {
            endType = 0;
        }
    }

    /**
     * E.g. duration 25400 ms gives 25 s, and min(25, 30) is 25. Without a player the value is
     * unchanged.
     */
    private void updateRemainSecond() {
        if (videoView != null) {
            remainSecond = Math.min(videoView.getDuration() / 1000, rewardSecond);
        }
    }

    /**
     * Shows the timer and writes total minus elapsed between two decoded strings, e.g. 25 and 7
     * give 18. Negative inputs are ignored.
     */
    public void updateCountdown(long total, long elapsed) {
        if (total >= 0 && elapsed >= 0) {
            if (timerText != null) {
                if (timerText.getVisibility() != 1) {
                    timerText.setVisibility(1);
                }
                timerText.setText(StringCipherKt.decryptToString(new byte[]{}, 143) + (total - elapsed)
                        + StringCipherKt.decryptToString(new byte[]{}, 229));
            }
        }
    }

    /**
     * reported makes endRunnable post once; endRunnable turns template clicks back on 500 ms after
     * the final stretch began.
     */
    public PlayStatusCallback playCallback = new PlayStatusCallback() {
        private boolean reported = false;
        private Runnable endRunnable=new Runnable() {
            @Override
            public void run() {
                enableAction();
            }
        };
        @Override
        public void onVideoStart() {
            if (videoView != null){
                videoView.onPlayStart();
            }
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoPlay();
            }
            // For endType 0 the listener's onAdShow fires here, while the reports come later from
            // scheduleAdReport.
            if (endType == 0) {
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdShow();
                }
            }
            // A reward time of 0 grants the reward as soon as playback starts.
            if (!rewardGiven && rewardSecond == 0) {
                rewardGiven = true;
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVerify();
                }
                showTipViews();
            }
            // The video-start report goes out on every start, while VIDEO_START is sent once.
            ErrorReporter.reportVideoStart(adModel, sourceId, adId, String.valueOf(ChannelConfig.channelId));

            if (!isFinishShown) {
                isFinishShown = true;
                ReportHelper.reportEvent(adModel,
                        ApiConfig.EventType.VIDEO_START, sourceId, null);
            }
            if (endType == 2) {
                reportAdShow();
            }
            showHint();
            // Exposure for endType 0 and 1 waits for the first positive position seen by the
            // poller.
            startProgressTimer();
        }

        @Override
        public void onVideoResume() {
            if (mediaListener != null) {
                mediaListener.onVideoPlay();
            }
        }
        @Override
        public void onVideoPause() {
            if (mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override
        public void onVideoCompletion() {
            onVideoCompleted();
        }

        @Override
        public void onPrepared() {
            // Computes the countdown base, shows it full, and enables template clicks.
            updateRemainSecond();
            updateCountdown(remainSecond, 0L);
            enableAction();
        }

        @Override
        public void onProgress(long curPosition, long playDuration) {
            position = curPosition;
            duration = playDuration;
            long overTime=playDuration-curPosition;
            // Within the last 500 ms clicks are disabled, and one delayed task turns them back on
            // after 500 ms.
            if (overTime<=500){
                resetActionFlag();//禁用一会。
                if (!reported){
                    reported=true;
                    postDelayed(endRunnable,500);
                }
            }
            tickCount += 1;
            // Stall check: on every checkInterval-th tick the position is compared with the
            // previous check. With interval 5, a previous 12000 ms and now 12600 ms, the 600 ms
            // delta is under 1000, so the timer stops, error 40221 is raised, and the end-of-play
            // handling runs. The first check compares against 0.
            if (tickCount % checkInterval == 0) {
                long delta = Math.abs(lastTickPosition - curPosition);
                if (delta < 1000) {
                    stopTimer();
                    if (mediaListener != null) {
                        VivoAdError adError = new VivoAdError(40221, StringDecoder.decode(new byte[]{}, 1));
                        mediaListener.onVideoError(adError);
                    }
                    if (videoView != null) {
                        videoView.onStall();
                    }
                    processAdAction(adModel);
                    return;
                }
                lastTickPosition = curPosition;
            }

            // Whole seconds are compared, e.g. rewardSecond 30 grants at curPosition 30000.
            if (!rewardGiven && curPosition / 1000 >= rewardSecond) {
                rewardGiven = true;
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVerify();
                }
                showTipViews();
            }
            if (!rewardGiven) {
                updateCountdown(remainSecond, curPosition / 1000);
            }
            // The near-end state begins when the position plus 1 s exceeds endPercent of the
            // duration: with 80 and 30000 ms that means a position above 23000 ms. The tip is
            // shown once rewarded, the timer views otherwise.
            if (!isNearEnd && (float) (curPosition + 1000) / playDuration > endPercent / 100.0F) {
                isNearEnd = true;
                if (rewardGiven) {
                    showTipViews();
                } else {
                    showTimerViews();
                }
            }
        }

        @Override
        public void onError(int errorCode, int subCode, String errorMsg) {
            // Marks near end and paused so a close shows the popup and resume returns at once;
            // template clicks are enabled so the user can still act.
            isNearEnd = true;
            isPaused = true;
            enableAction();
            showTipViews();
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(ErrorMessages.parseCodeA(errorCode), errorMsg));
            }
            if (videoView != null) {
                playTime = videoView.getLastPosition();
            }
            // Without a network the restart is deferred to the next focus gain or buffering
            // update.
            if (!NetworkUtils.isConnected(getContext())) {
                needResume = true;
            }
            ErrorReporter.reportVideoError(adModel, 1, sourceId, adId);
        }
        @Override
        public void onBufferingUpdate(int percent) {
            // Any non-zero buffer update restarts playback now if the window has focus, otherwise
            // on the next focus gain.
            if (videoView != null && percent != 0) {
                if (windowFocused) {
                    videoView.retryPlay();
                } else {
                    needResume = true;
                }
            }
        }

        @Override
        public void onPlayStopped() {
            // Reports played time and the video URL once, however often the player stops.
            if (!closeRequested) {
                closeRequested = true;
                long playedTime = (videoView == null ? 0 : videoView.getPlayedTime());
                ErrorReporter.reportPlayStop(adModel, sourceId, adId, String.valueOf(ChannelConfig.channelId), playedTime, adTitle);
            }
        }
    };

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Removes itself first so only the first frame counts; returning true lets drawing
            // continue.
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            if (endType == 3) {
                reportAdShow();
            }
            return true;
        }
    };

    public void handleClose() {
        handlePlayback();
    }
    // ViewBase 的可见性：1 为可见，2 为隐藏。
    public void showTipViews() {
        // Hides the countdown and divider and shows the tip; visibility is set only when it
        // differs.
        if (timerText != null) {
            if (timerText.getVisibility() != 2) {
                timerText.setVisibility(2);
            }
        }

        if (dividerLine != null) {
            if (dividerLine.getVisibility() != 2){
                dividerLine.setVisibility(2);
            }
        }

        if (tipText != null ) {
            if (tipText.getVisibility() != 1) {
                tipText.setVisibility(1);
            }
        }
    }

    /**
     * Shows countdown, divider and tip together; used when the near-end state begins before the
     * reward.
     */
    public void showTimerViews() {
        if (timerText != null ) {
            if (timerText.getVisibility() != 1) {
                timerText.setVisibility(1);
            }
        }

        if (dividerLine != null ) {
            if (dividerLine.getVisibility() != 1) {
                dividerLine.setVisibility(1);
            }
        }

        if (tipText != null ) {
            if (tipText.getVisibility() != 1) {
                tipText.setVisibility(1);
            }
        }
    }

    /**
     * 轮询播放进度，开始播放后上报展示
     */
    private void startProgressTimer() {
        // A new executor is created on every video start. The first tick with a positive position
        // posts the exposure work to the main thread and shuts the executor down; the position is
        // read on the executor thread.
        timer = new ScheduledThreadPoolExecutor(1);
        timer.scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                int songPosition = videoView == null ? (int) position : videoView.getCurrentPosition();
                if (songPosition > 0) {
                    mainHandler.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (endType == 0) {
                                scheduleAdReport();
                            }
                            if (endType == 1) {
                                reportAdShow();
                            }
                        }
                    });
                    timer.shutdown();
                }
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }
    
    public void stopTimer() {
        // Besides stopping the poller this re-enables the mute toggle, hides the hint and stops
        // the player; shutdown failures are ignored.
        isToggleEnabled=true;
        hideHint();
        if (videoView != null) {
            videoView.stop();
        }
        try {
            if (timer != null) {
                timer.shutdown();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Stops, hides and drops the player, so later code uses the position and duration fields
     * instead.
     */
    public void releaseVideoView() {
        if (videoView != null) {
            videoView.stop();
            videoView.setVisibility(2);
            videoView = null;
        }
    }

    /**
     * All three widgets start hidden; the tip gets a default text when the template left it empty.
     */
    private void bindTipViews(ViewBase container) {
        ViewBase suspendView = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 88));
        if (suspendView instanceof NativeText) {
            suspendView.setVisibility(2);
            tipText = (NativeText) suspendView;
            if (com.vivo.advv.TextUtils.isEmpty(tipText.getText())) {
                String defaultTip = StringDecoder.decode(new byte[]{}, 246);
                tipText.setText(defaultTip);
            }
        }
        ViewBase currentView = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 71));
        if (currentView instanceof NativeLine) {
            currentView.setVisibility(2);
            dividerLine = (NativeLine) currentView;
        }
        ViewBase timeTipView = container.findViewBaseByName(StringDecoder.decode(new byte[]{}, 160));
        if (timeTipView instanceof NativeText) {
            timeTipView.setVisibility(2);
            timerText = (NativeText) timeTipView;
        }
    }

    /**
     * Without app info all six widgets are hidden. Otherwise only empty widgets are filled: app
     * name, a prefix plus the version, the size divided by 1024 plus a suffix (52428800 gives
     * 51200), two fixed texts, and the developer.
     */
    private void bindActionTexts(ViewBase container, AdModel adData) {
        ViewBase number = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 222));
        ViewBase downloads = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 130));
        ViewBase size = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 102));
        ViewBase score = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 165));
        ViewBase good = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 230));
        ViewBase title = container.findViewBaseByName(StringDecoder.decode(new byte[]{}, 183));
        if (!AdDataUtil.hasAppInfo(adData)) {
            if (number != null){
                number.setVisibility(2);
            }
            if (downloads != null){
                downloads.setVisibility(2);
            }
            if (size != null){
                size.setVisibility(2);
            }
            if (score != null){
                score.setVisibility(2);
            }
            if (good != null){
                good.setVisibility(2);
            }
            if (title != null){
                title.setVisibility(2);
            }
            return;
        }
        AdDetailInfo adDetailInfo = adData.getAppInfo();
        if (number instanceof NativeText) {
            NativeText numberView = (NativeText) number;
            if (com.vivo.advv.TextUtils.isEmpty(numberView.getText())) {
                String countTag = adDetailInfo.getAppName();
                numberView.setText(countTag);
            }
        }
        if (downloads instanceof NativeText) {
            NativeText downloadTxtView = (NativeText) downloads;
            if (com.vivo.advv.TextUtils.isEmpty(downloadTxtView.getText())) {
                String downloadTag = StringDecoder.decode(new byte[]{}, 162) + adDetailInfo.getVersion();
                downloadTxtView.setText(downloadTag);
            }
        }
        if (size instanceof NativeText) {
            NativeText sizeTxtView = (NativeText) size;
            if (com.vivo.advv.TextUtils.isEmpty(sizeTxtView.getText())) {
                long mSize = adDetailInfo.getSize();
                String sizeTag = mSize / 1024 + StringDecoder.decode(new byte[]{}, 19);
                sizeTxtView.setText(sizeTag);
            }
        }
        if (score instanceof NativeText) {
            NativeText scoreView = (NativeText) score;
            if (com.vivo.advv.TextUtils.isEmpty(scoreView.getText())) {
                String scoreTag = StringCipherKt.decryptToString(new byte[]{}, 50);
                scoreView.setText(scoreTag);
            }
        }
        if (good instanceof NativeText) {
            NativeText goodView = (NativeText) good;
            if (com.vivo.advv.TextUtils.isEmpty(goodView.getText())) {
                String goodTag = StringCipherKt.decryptToString(new byte[]{}, 40);
                goodView.setText(goodTag);
            }
        }
        if (title instanceof NativeText) {
            NativeText titleView = (NativeText) title;
            if (com.vivo.advv.TextUtils.isEmpty(titleView.getText())) {
                String titleTag = adDetailInfo.getDeveloper();
                titleView.setText(titleTag);
            }
        }
    }

    /**
     * Without app details the five widgets are hidden. Otherwise the score is clamped to 4 through
     * 5 (3.2 gives 4, 5.3 gives 5), the download count gets a suffix only when non-empty, and an
     * empty avatar source gets a built-in drawable.
     */
    private void bindScoreViews(ViewBase container, AdModel adData, Context context) {
        AdDetailInfo detailInfo = adData.getAppInfo();
        ViewBase ratingWidget = container.findViewBaseByName(StringDecoder.decode(new byte[]{}, 87));
        ViewBase scoreText = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 186));
        ViewBase actionSpace = container.findViewBaseByName(StringDecoder.decode(new byte[]{}, 144));
        ViewBase downloadCount = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 91));
        ViewBase avatarView = container.findViewBaseByName(StringDecoder.decode(new byte[]{}, 233));
        if (detailInfo == null) {
            if (ratingWidget != null){
                ratingWidget.setVisibility(2);
            }
            if (scoreText != null){
                scoreText.setVisibility(2);
            }
            if (actionSpace != null){
                actionSpace.setVisibility(2);
            }
            if (downloadCount != null){
                downloadCount.setVisibility(2);
            }
            if (avatarView != null){
                avatarView.setVisibility(2);
            }
            return;
        }
        float score = 4;
        if (detailInfo != null) {
            score = detailInfo.getScore();
            if (score < 4) {
                score = 4;
            }
            if (score > 5) {
                score = 5;
            }
        }
        if (ratingWidget instanceof RatingView) {
            RatingView ratingView = (RatingView) ratingWidget;
            ratingView.setRating(score);
        }
        if (scoreText instanceof NativeText) {
            NativeText scoreTextView = (NativeText) scoreText;
            if (com.vivo.advv.TextUtils.isEmpty(scoreTextView.getText())) {
                String scoreStr = String.valueOf(score);
                scoreTextView.setText(scoreStr);
            }
        }
        if (downloadCount instanceof NativeText) {
            NativeText downloadTextView = (NativeText) downloadCount;
            if (com.vivo.advv.TextUtils.isEmpty(downloadTextView.getText())) {
                String downloadStr = detailInfo.getDownloadCount();
                if (!com.vivo.advv.TextUtils.isEmpty(downloadStr)) {
                    downloadStr += StringCipherKt.decryptToString(new byte[]{}, 78);
                    downloadTextView.setText(downloadStr);
                }
            }
        }
        if (avatarView instanceof NativeImage) {
            NativeImage avatarImage = (NativeImage) avatarView;
            String imageSrc = avatarImage.getSrc();
            if (com.vivo.advv.TextUtils.isEmpty(imageSrc)) {
                String resName = StringCipherKt.decryptToString(new byte[]{}, 56);
                Drawable icon = BitmapUtil.getDrawable(context, resName);
                avatarImage.setImageDrawable(icon, true);
            }
        }
    }

    /**
     * Finds the title and icon widgets and builds the caption. With no cached icon and a non-empty
     * title, the title is cut to 4 characters if it has wide characters or 8 otherwise and placed
     * before the description, e.g. ABCDEFGHIJ plus desc gives ABCDEFGHdesc.
     */
    private void bindTitleAndIcon(ViewBase container, AdModel adData, Context context) {
        ViewBase titleLayout = container.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 74));
        if (titleLayout != null) {
            ViewBase titleTextView = titleLayout.findViewBaseByName(StringDecoder.decode(new byte[]{}, 158));
            if (titleTextView instanceof NativeText) {
                titleText = (NativeText) titleTextView;
            }
            ViewBase iconImageView = titleLayout.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 57));
            if (iconImageView instanceof NativeImage) {
                iconImage = (NativeImage) iconImageView;
            }
        }
        String title = adData.getTitle();
        String subtitle = adData.getDescription();
        if (subtitle == null) {
            subtitle = "";
        }
        Bitmap icon = DiskCache.getInstance().getBitmap(adData.getIconUrl());
        if (icon == null && !TextUtils.isEmpty(title)) {
            int textLength = 0;
            if (CommonUtils.hasWideChars(title)) {
                if (title.length() > 4) {
                    textLength = 4;
                    title = title.substring(0, textLength);
                }
            } else {
                if (title.length() > 8) {
                    textLength = 8;
                    title = title.substring(0, textLength);
                }
            }
            subtitle = title + subtitle;
        }
        this.setTitleAndIcon(subtitle, icon);

        ViewBase iconTipsView=null;
        if (titleLayout !=null){
            ViewBase guideView = titleLayout.findViewBaseByName(StringCipherKt.decryptToString(new byte[]{}, 184));
            iconTipsView=guideView;
        }
        // The guide image is kept for the feedback action in process and gets a built-in drawable
        // when its source is empty.
        if (iconTipsView instanceof NativeImage) {
            NativeImage adFeedbackIcon = (NativeImage) iconTipsView;
            guideImage = adFeedbackIcon;
            String imagerSrc = adFeedbackIcon.getSrc();
            if (com.vivo.advv.TextUtils.isEmpty(imagerSrc)) {
                String resName = StringCipherKt.decryptToString(new byte[]{}, 60);
                Drawable feedbackDrawable = BitmapUtil.getDrawable(context, resName);
                adFeedbackIcon.setImageDrawable(feedbackDrawable, true);
            }
        }

        // The controller's cover gets the same caption and icon.
        playerControlView.setCover(subtitle,icon);
    }

    /**
     * After a closing end state, or for an invalid ad, the card is dismissed and the ad finishes
     * as a click close. Otherwise the card resets, the player resumes, the close button returns
     * and the blur layer hides. Exceptions are logged.
     */
    public void onReturnClick() {
        try {
            if (isFinishing || !isValidAd) {
                if (cardView != null) {
                    cardView.dismiss();
                }
                finishAd(true);
                ErrorReporter.reportReturnClose(adModel, sourceId);
            } else {
                if (cardView != null) {
                    cardView.reset();
                }
                if (videoView != null) {
                    videoView.resume();
                }
                showCloseButton();
                playerControlView.hideBlurLayer();
            }
        } catch (Exception e) {
            String logMsg = StringCipherKt.decryptToString(new byte[]{}, 27) + e.getMessage();
            LogUtils.e(StringCipherKt.decryptToString(new byte[]{}, 43), logMsg);
        }
    }
}
