/*
 * Runs once the Video_View player has prepared its media. It closes the loading dialog if it is
 * still showing, then restores the saved playback position.
 */
package app.album.list;

import android.app.ProgressDialog;
import android.media.MediaPlayer;

import com.dorraro.downloader.video.image.saver.wclearcatch.Video_View;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Video_View activity;

    public VideoPreparedListener(Video_View activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // VideoView.seekTo takes milliseconds, so savedPosition is a time offset, e.g. 5000 is
        // five seconds in.
        this.activity.videoView.seekTo(this.activity.savedPosition);
        // Autoplay only when starting from the beginning.
        if (this.activity.savedPosition == 0) {
            this.activity.videoView.start();
        } else {
            this.activity.videoView.pause();
        }
    }
}
