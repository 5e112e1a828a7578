package ad.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MusicHelperTest {

    @Test
    public void musicSwitchRunsOnTheResumedActivity() {
        MusicHelper.initMusic();
        Robolectric.buildActivity(Activity.class).setup();
        final List<Boolean> answers = new ArrayList<>();

        MusicHelper.openMusicSw(new MusicHelper.MusicCallback() {
            @Override
            public void onMusic(boolean result) {
                answers.add(result);
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(false, answers.get(0));
    }
}
