/*
 * Handles the back key on a dialog shown by StoriesFragment by dismissing that dialog and clearing
 * the fragment's isDialogShowing flag, unless the host activity is finishing.
 */
package app.status.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final StoriesFragment fragment;
    public final Dialog dialog;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Other keys return false so the dialog handles them normally. Back always returns true
        // and is consumed, even when the activity is finishing.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        try {
            if (!fragment.getActivity().isFinishing()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                fragment.isDialogShowing = false;
            }
        } catch (Exception e) {
            // getActivity returns null once the fragment is detached, and the resulting exception
            // ends up here.
            e.printStackTrace();
        }
        return true;
    }

    public DialogBackKeyListener(StoriesFragment storiesFragment, Dialog dialog) {
        this.fragment = storiesFragment;
        this.dialog = dialog;
    }
}
