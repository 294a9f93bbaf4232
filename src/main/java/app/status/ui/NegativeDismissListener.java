/*
 * Listener for a dialog's No button that only dismisses the dialog; DeleteClickListener reuses its
 * one static instance for every delete prompt.
 */
package app.status.ui;

import android.content.DialogInterface;

public final class NegativeDismissListener
    implements DialogInterface.OnClickListener {
    public static final NegativeDismissListener instance =
        new NegativeDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
