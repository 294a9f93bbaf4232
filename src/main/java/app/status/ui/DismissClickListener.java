/*
 * Dialog button listener that only dismisses its own dialog. Because it keeps no state, the single
 * INSTANCE can be shared.
 */
package app.status.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
