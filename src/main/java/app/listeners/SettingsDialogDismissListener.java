/*
 * Click handler that dismisses the Dialog captured at construction; it needs a non-null dialog,
 * because dismiss is called without any check.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class SettingsDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SettingsDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
