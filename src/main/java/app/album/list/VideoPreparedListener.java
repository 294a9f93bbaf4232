package app.album.list;

import android.app.ProgressDialog;
import android.media.MediaPlayer;

import com.dorraro.downloader.video.image.saver.wclearcatch.Video_View;

/**
 * Once the video is ready, hides the loading dialog and restores the saved playback position.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Video_View view;

    public VideoPreparedListener(Video_View video_View) {
        this.view = video_View;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        ProgressDialog progressDialog = this.view.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.view.progressDialog.dismiss();
        }
        Video_View video_View = this.view;
        // seekTo runs before start or pause so playback resumes at savedPosition.
        video_View.videoView.seekTo(video_View.savedPosition);
        Video_View video_View2 = this.view;
        // Autoplay only when starting from the beginning.
        if (video_View2.savedPosition == 0) {
            video_View2.videoView.start();
        } else {
            video_View2.videoView.pause();
        }
    }
}
