/*
 * Key listener for the exit dialog that acts on the back key only when the key is released.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back while the exit dialog shows closes it and the home screen, as the home screen's back does. */
public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;

    public ExitKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both back events are consumed by returning true, so the dialog's own back handling never
        // runs. Back's press returns without acting, and other keys return false so they keep
        // their normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        dialog.dismiss();
        activity.finish();
        return true;
    }
}
