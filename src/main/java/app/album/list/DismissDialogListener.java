/*
 * Shared stateless listener that only dismisses its dialog. AlbumDeleteClickListener uses it for
 * No.
 */
package app.album.list;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
