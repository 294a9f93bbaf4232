package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Toggles video playback and sets the button to the action the next tap will perform.
 */
public final class PlayPauseListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;
    public PlayPauseListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Playback state is read from video_view itself, so no separate flag can drift out of
        // sync; the paused video shows the play icon and the playing video shows the pause icon.
        if (activity.video_view.isPlaying()) {
            activity.video_view.pause();
            activity.pause.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        } else {
            activity.video_view.start();
            activity.pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        }
    }
}
