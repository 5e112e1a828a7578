/*
 * Plays a single asset file as background music through one MediaPlayer, held by a shared instance
 * built on the application Context. playBackgroundMusic releases any current player before
 * building the next, so at most one track plays. Pause and resume act only on that player.
 * mIsPaused records a pause made here, so resume restarts only a player that this class paused.
 */
package ad.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

// Plays one background music file from the app's assets.
public class MusicPlayer {

    private static MusicPlayer instance;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean mIsPaused;

    private MusicPlayer(Context context) {
        // Keeping the application Context, not the caller's, stops the shared instance from
        // holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MusicPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new MusicPlayer(context);
        }
        return instance;
    }

    public void playBackgroundMusic(String assetPath, boolean isLoop) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MediaPlayer player = null;
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(isLoop);
            player.prepare();
            player.start();
            mediaPlayer = player;
            mIsPaused = false;
        } catch (Exception e) {
            if (player != null) {
                player.release();
            }
            mediaPlayer = null;
        }
    }

    public void pauseBackgroundMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mIsPaused = true;
        }
    }

    public void resumeBackgroundMusic() {
        // A non-looping track that ended by itself leaves mIsPaused false, so resume does not
        // restart it.
        if (mediaPlayer != null && mIsPaused) {
            mediaPlayer.start();
            mIsPaused = false;
        }
    }

    public boolean ismIsPaused() {
        return mIsPaused;
    }
}
