/*
 * Waits for a MediaPlayer to finish preparing and then calls ViewImageActivity.setVideoProgress,
 * so that step runs only once the player is ready.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

public final class ViewImagePreparedListener implements MediaPlayer.OnPreparedListener {
    public final ViewImageActivity viewImageActivity;

    public ViewImagePreparedListener(ViewImageActivity viewImageActivity) {
        this.viewImageActivity = viewImageActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.viewImageActivity.setVideoProgress();
    }
}
