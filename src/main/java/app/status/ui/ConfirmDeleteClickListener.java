/*
 * Handles a click on a row's delete control by asking for confirmation first. An empty path list
 * means there is no row to delete, so the click is ignored. Otherwise a yes answer passes the
 * stored adapter, position and clicked view to DeleteFileClickListener.
 */
package app.status.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        if (adapter.paths.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new DeleteFileClickListener(adapter, position, view));
            builder.setNegativeButton(R.string.no, DismissDialogListener.instance);
            // Back presses and outside taps cannot close the dialog, so only the yes or no button
            // ends it.
            builder.setCancelable(false);
            builder.show();
        }
    }

    public ConfirmDeleteClickListener(InstaDownloadAdapter instaDownloadAdapter, int i) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
    }
}
