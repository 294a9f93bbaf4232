/*
 * Toggles playback of the music dialog's player and swaps the button icon to the action now
 * available: play while paused, pause while playing.
 */
package app.album.viewer;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class PlayPauseClickListener implements View.OnClickListener  {
    public final MediaPlayer player;
    public final ImageView button;

    public PlayPauseClickListener(MediaPlayer player, ImageView button) {
        this.player = player;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The branch is decided from the player's live state, so the toggle stays correct after
        // playback ends on its own, since isPlaying is then false.
        if (player.isPlaying()) {
            player.pause();
            button.setImageResource(R.drawable.img_play);
        } else {
            player.start();
            button.setImageResource(R.drawable.img_pause);
        }
    }
}
