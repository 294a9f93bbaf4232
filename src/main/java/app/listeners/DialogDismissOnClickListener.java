/*
 * Stateless dialog button handler that dismisses whichever dialog it is attached to, so one static
 * instance can be reused by any number of dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DialogDismissOnClickListener instance = new DialogDismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
