package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Toggles the video between playing and paused. The button icon shows the action the next tap will
 * take: play after pausing, pause after starting.
 */
public final class VideoPlayPauseListener implements View.OnClickListener {
    public final ViewImageActivity activity;

    public VideoPlayPauseListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.videoview.isPlaying()) {
            this.activity.videoview.pause();
            this.activity.pause.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
            // Returning here keeps a pause tap from falling through and starting playback again.
            return;
        }
        this.activity.videoview.start();
        this.activity.pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
    }
}
