/*
 * Polls the player's current position into the seek bar every 100 ms on the Handler's thread.
 */
package app.album.viewer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

public class SeekProgressUpdater implements Runnable {
    public final SeekBar seekBar;
    public final Handler handler;
    public final MediaPlayer player;

    public SeekProgressUpdater(PhotoAlbumAdapter adapter, SeekBar seekBar, MediaPlayer player, Handler handler) {
        this.seekBar = seekBar;
        this.player = player;
        this.handler = handler;
    }

    @Override
    public void run() {
        seekBar.setProgress(player.getCurrentPosition());
        // Reposts itself with no end condition. Only handler.removeCallbacks, which
        // MusicDialogCloseListener calls, stops the loop.
        handler.postDelayed(this, 100);
    }
}
