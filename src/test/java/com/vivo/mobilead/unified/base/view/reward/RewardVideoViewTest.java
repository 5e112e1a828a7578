/*
 * Builds a RewardVideoView with rewardSecond 5, endPercent 80 and a chosen checkInterval. It then
 * drives playCallback directly and counts what reaches the reward and media listeners. The tests
 * cover a single reward once playback passes 5000 ms, and a video error when progress is checked
 * with a short interval. They also cover one click for a tap on the primary action, the show
 * callback arriving on the main thread, and muting with no mute button.
 */
package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.mobilead.model.AdContainerHolder;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoViewTest {
    /**
     * These fields belong to the test instance, and the listeners set in show write to them from
     * their callbacks.
     */
    private RewardVideoView view;
    private int rewards;
    private int videoErrors;
    private int clicks;
    private int endType;
    /**
     * Shared ad JSON that show fills in. A test may add keys such as materialStyle before calling
     * show.
     */
    private final JSONObject ad = new JSONObject();
    private Thread showThread;

    /**
     * Creates the view and sets its ad, listeners and material. endType is read from the field, so
     * a test must set it before calling show.
     */
    private void show(int checkInterval) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        view = new RewardVideoView(context,
                new AdContainerHolder(new VafContext(context), new FrameLayout(context)), 0);
        JSONObject material = new JSONObject().put("rewardSecond", 5).put("checkInterval", checkInterval)
                .put("endPercent", 80).put("endType", endType);
        view.setAdData(new AdModel(ad.put("adId", "a1").put("material", material)),
                null, "src", 9, 0, true);
        view.setRewardVideoAdListener(new UnifiedVivoRewardVideoAdListener() {
            public void onAdShow() { showThread = Thread.currentThread(); }
            public void onAdClick() { clicks++; }
            public void onAdClose() { }
            public void onRewardVerify() { rewards++; }
        });
        view.setMediaListener(new MediaListener() {
            public void onVideoStart() { }
            public void onVideoPlay() { }
            public void onVideoPause() { }
            public void onVideoCompletion() { }
            public void onVideoError(VivoAdError error) { videoErrors++; }
        });
    }

    @Test
    public void rewardIsGrantedOnceWhenPlaybackPassesTheRewardTime() throws Exception {
        show(100);
        // 3000 ms of 30000 is short of the 5000 ms reward time, so no reward is granted yet.
        view.playCallback.onProgress(3000, 30000);
        assertEquals(0, rewards);

        // 5000 reaches the reward time and grants the reward, and 6000 must not grant it a second
        // time.
        view.playCallback.onProgress(5000, 30000);
        view.playCallback.onProgress(6000, 30000);
        assertEquals(1, rewards);
    }

    @Test
    public void playbackThatStallsIsReportedAsAVideoError() throws Exception {
        // With checkInterval 2, the two progress reports of 300 and 600 are enough to produce
        // exactly one video error.
        show(2);
        view.playCallback.onProgress(300, 30000);
        view.playCallback.onProgress(600, 30000);

        assertEquals(1, videoErrors);
    }

    @Test
    public void tappingThePrimaryActionIsOneClick() throws Exception {
        show(100);
        view.playCallback.onPrepared();
        // The tap's virtual view reports the primary action and its container has no virtual view.
        // onPrepared is called first, so the view is ready to take the tap.
        EventData tap = new EventData();
        // the primary action's name is a hidden string; as built here it is empty
        tap.mVB = new ViewBase(null, null) {
            @Override
            public String getAction() {
                return "";
            }
        };
        tap.mContainer = new IContainer() {
            @Override
            public ViewBase getVirtualView() {
                return null;
            }
        };
        tap.mView = new View(RuntimeEnvironment.getApplication());

        view.process(tap);
        assertEquals(1, clicks);
    }

    @Test
    public void theShowFoundByThePlaybackPollIsReportedOnTheMainThread() throws Exception {
        // endType 1, materialStyle 9 and a video URL set up the case where the show is found by
        // the playback poll.
        endType = 1;
        ad.put("materialStyle", 9).put("videoInfo", new JSONObject().put("videoUrl", "v.mp4"));
        show(100);
        view.playCallback.onProgress(300, 30000);
        view.playCallback.onVideoStart();

        // Each round sleeps 20 ms and then runs the main looper's queued tasks, for at most 100
        // rounds, so a show posted to the main thread is delivered.
        for (int i = 0; i < 100 && showThread == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The show callback must have run on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), showThread);
    }

    @Test
    public void mutingWithoutAMuteButtonStillMutes() throws Exception {
        show(100);
        view.setMute(true);

        // mute is read directly from the view's field, and it is set even though no mute button
        // exists.
        assertEquals(true, view.mute);
    }
}
