/*
 * Controls background music from a remote host setting and the activity lifecycle, with
 * MusicPlayer doing the playback and KvStore holding boolean flags. initMusic first asks
 * openBgMusic whether music is enabled; after 2.5 seconds it looks for an asset, starts playback
 * and writes a flag. onPause and onResume read stored flags to pause or resume the player for the
 * current activity, and the static isfirst field makes the first resume wait ten seconds.
 * openMusicSw flips between paused and playing on the UI thread, tells a callback the new state
 * and stores it.
 */
package ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;

import app.crypto.StringDecoder;
import app.sdk.core.runtime.context.AppContextHolder;
import sdk.core.feature.base.config.PopupController;
import app.platform.KvStore;
import app.platform.ThreadHelper;

public class MusicHelper {

    /**
     * Static, so it is true only until the first onResume in the process; every later resume acts
     * at once.
     */
    private static boolean isfirst = true;
    private static final String KEY_PLAY_MUSIC = StringDecoder.decode(new byte[]{}, 249);
    private static final String KEY_OPEN_MUSIC = StringDecoder.decode(new byte[]{}, 95);
    private static final String MUSIC_FILE_NAME = StringDecoder.decode(new byte[]{}, 61);

    /**
     * Listing the empty path gives only the top level of the assets folder, so a file in a
     * subfolder is not found; an IOException is printed and counts as not found.
     */
    private static boolean checkIfBgmExists(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            String files[] = assetManager.list("");
            for (String file : files) {
                if (file.equals(StringDecoder.decode(new byte[]{}, 148))) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void initMusic() {
        if (!openBgMusic())
            return;
        // The context is fetched when the task runs, 2500 ms later, not when initMusic is called.
        ThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Context context = AppContextHolder.getInstance().getContext();
                // Playback starts and the flag is written only when the asset exists; otherwise
                // nothing changes.
                if (checkIfBgmExists(context)) {
                    MusicPlayer.getInstance(context).playBackgroundMusic(StringDecoder.decode(new byte[]{}, 29), true);
                    KvStore.putBoolean(StringDecoder.decode(new byte[]{}, 138), true);
                }
            }
        }, 2500L);
    }

    public static void onPause() {
        // With no stored value the default false applies and pausing is skipped.
        if (KvStore.getBoolean(StringDecoder.decode(new byte[]{}, 168), false)) {
            final Activity activity = AppContextHolder.getInstance().getCurrentActivity();
            MusicPlayer.getInstance(activity).pauseBackgroundMusic();
        }
    }

    public static void onResume() {
        if (isfirst) {
            // On the first resume, music is resumed only after a delay
            ThreadHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (KvStore.getBoolean(StringDecoder.decode(new byte[]{}, 121), false)) {
                        MusicPlayer.getInstance(AppContextHolder.getInstance().getCurrentActivity()).resumeBackgroundMusic();
                    }
                }
            }, 10000L);
            // Cleared right away rather than when the task runs, so a second resume within ten
            // seconds resumes at once and the delayed task still runs later.
            isfirst = false;
        } else {
            if (KvStore.getBoolean(StringDecoder.decode(new byte[]{}, 129), false)) {
                MusicPlayer.getInstance(AppContextHolder.getInstance().getCurrentActivity()).resumeBackgroundMusic();
            }
        }
    }

    public static boolean openBgMusic() {
        String host = PopupController.getInstance().resolveHost(StringDecoder.decode(new byte[]{}, 51));
        // A null or empty host keeps music off; otherwise the match ignores case.
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        return host.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 212));
    }

    public static void openMusicSw(final MusicCallback callback) {
        // A current activity is required, since runOnUiThread is called on it directly.
        final Activity activity = AppContextHolder.getInstance().getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback runs before the player changes: true when it was paused and is
                // being resumed, false when it is being paused.
                if (MusicPlayer.getInstance(activity).ismIsPaused()) {
                    callback.onMusic(true);
                    MusicPlayer.getInstance(activity).resumeBackgroundMusic();
                    KvStore.putBoolean(StringDecoder.decode(new byte[]{}, 203), true);
                } else {
                    callback.onMusic(false);
                    MusicPlayer.getInstance(activity).pauseBackgroundMusic();
                    KvStore.putBoolean(StringDecoder.decode(new byte[]{}, 148), false);
                }
            }
        });
    }

    public interface MusicCallback {
        void onMusic(boolean result);
    }
}
