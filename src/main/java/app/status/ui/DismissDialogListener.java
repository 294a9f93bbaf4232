/*
 * Stateless dialog button listener that only dismisses the dialog it was clicked in; its one
 * static instance can serve any number of dialogs.
 */
package app.status.ui;

import android.content.DialogInterface;

public final class DismissDialogListener
    implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance =
        new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
