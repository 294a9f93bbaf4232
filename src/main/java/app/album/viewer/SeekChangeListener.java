/*
 * Moves the music player when the user drags the seek bar. The progress value is taken as a
 * position in milliseconds.
 */
package app.album.viewer;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaPlayer player;

    public SeekChangeListener(PhotoAlbumAdapter adapter, MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check stops SeekProgressUpdater's own progress updates from causing seeks
        // back into the player.
        if (player != null && fromUser) {
            player.seekTo(progress);

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
