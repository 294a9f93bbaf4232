/*
 * Handles key presses on a dialog shown by MainActivity: the back key closes the dialog if it is
 * still showing and clears the activity's check flag, while any other key returns false and gets
 * default handling.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final MainActivity mainActivity;
    public final Dialog dialog;

    public BackKeyDismissListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Keys other than back fall through to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Every back branch returns true, including when the activity is finishing or an exception
        // is caught, so the event is always consumed; onKey is called for both the down and up
        // events, and the isShowing check stops a second dismiss.
        try {
            if (mainActivity.isFinishing()) {
                return true;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // check is cleared only when the back key reaches a live activity; a finishing
            // activity returns above and leaves it unchanged.
            mainActivity.check = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
