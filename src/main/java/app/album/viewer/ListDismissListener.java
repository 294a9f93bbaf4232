/*
 * Shared stateless listener that only dismisses its dialog. ListDeleteClickListener uses it for
 * No.
 */
package app.album.viewer;

import android.content.DialogInterface;

public final class ListDismissListener implements DialogInterface.OnClickListener{
    public static final ListDismissListener INSTANCE = new ListDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
