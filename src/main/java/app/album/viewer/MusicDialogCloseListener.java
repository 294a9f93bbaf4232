/*
 * Tears down the music dialog. It releases the player, stops the seek-bar polling and closes the
 * dialog. The close button and the dialog's cancel path both share this one instance.
 */
package app.album.viewer;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

public final class MusicDialogCloseListener implements View.OnClickListener {
    public final MediaPlayer player;
    public final Handler handler;
    public final Runnable updater;
    public final AlertDialog dialog;

    public MusicDialogCloseListener(MediaPlayer player, Handler handler, Runnable updater, AlertDialog dialog) {
        this.player = player;
        this.handler = handler;
        this.updater = updater;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The player is released and its polling stopped whether it is playing, paused or done.
        player.release();
        // Without this removal, SeekProgressUpdater would keep posting itself every 100 ms after
        // the dialog is gone.
        handler.removeCallbacks(updater);
        // Dismissing only a dialog that is still showing avoids acting on one that was already
        // cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }
}
