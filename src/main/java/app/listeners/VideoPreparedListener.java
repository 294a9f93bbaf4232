/*
 * Once the media player has prepared the video, it hides the p_bar loading spinner and starts the
 * viewer's progress tracking through setVideoProgress.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VIdeoViewerActivity activity;
    public VideoPreparedListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.findViewById(R.id.p_bar).setVisibility(View.GONE);
        activity.setVideoProgress();
    }
}
