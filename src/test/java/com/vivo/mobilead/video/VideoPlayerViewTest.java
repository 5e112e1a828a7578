/*
 * Checks that VideoPlayerView pauses when its window loses focus and resumes when focus returns,
 * reporting start, pause and resume to its media callback in that order. Each step idles the main
 * looper before isPlaying is read.
 */
package com.vivo.mobilead.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {

    @Test
    public void playbackPausesWhenTheWindowLosesFocusAndResumesWhenItComesBack() throws Exception {
        final List<String> events = new ArrayList<>();
        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication());
        view.setMediaCallback(new PlayStatusCallback() {
            @Override
            public void onVideoStart() {
                events.add("start");
            }

            @Override
            public void onVideoPause() {
                events.add("pause");
            }

            @Override
            public void onVideoResume() {
                events.add("resume");
            }
        });

        // Binds ad data with a material duration of 15 before startPlayback.
        view.bindAdData(new AdModel(new JSONObject().put("material", new JSONObject().put("duration", 15))));
        view.startPlayback();
        ShadowLooper.idleMainLooper();
        assertTrue(view.isPlaying());

        // Losing window focus alone, with no explicit pause call, must stop playback.
        view.onWindowFocusChanged(false);
        ShadowLooper.idleMainLooper();
        assertFalse(view.isPlaying());

        view.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(view.isPlaying());
        // The recorded list shows each step produced exactly one callback, with no second start on
        // resume.
        assertEquals("[start, pause, resume]", events.toString());
        // Resets playback once the checks are done.
        view.resetPlayback();
    }
}
