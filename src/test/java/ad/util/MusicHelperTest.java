/*
 * Robolectric tests for two music helpers. The first checks that the music switch answers exactly
 * once, with false, after an Activity has been resumed. The second checks that a player given a
 * file it cannot play is created once and ends up released.
 */
package ad.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MusicHelperTest {

    @Test
    public void musicSwitchRunsOnTheResumedActivity() {
        MusicHelper.initMusic();
        // setup() takes the Activity through create, start and resume, so a resumed Activity
        // exists when the switch is asked.
        Robolectric.buildActivity(Activity.class).setup();
        final List<Boolean> answers = new ArrayList<>();

        MusicHelper.openMusicSw(new MusicHelper.MusicCallback() {
            @Override
            public void onMusic(boolean result) {
                answers.add(result);
            }
        });
        // Runs work posted to the main looper; the answers are checked only after this.
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(false, answers.get(0));
    }

    @Test
    public void aPlayerThatCannotPlayTheFileIsReleased() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });

        // A PNG image path rather than audio, so the player cannot play it.
        MusicPlayer.getInstance(RuntimeEnvironment.getApplication()).playBackgroundMusic("images/android-logo-mask.png", true);

        assertEquals(1, players.size());
        // END is the ShadowMediaPlayer state after release(), so the failed player was freed.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
