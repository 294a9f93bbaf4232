/*
 * Runs when the positive button of the delete dialog is pressed. It deletes the file at the stored
 * position in the adapter's path list and asks the media scanner to rescan that path, so the
 * removed file drops out of the media index. It then removes the row, refreshes the whole list and
 * confirms with a snackbar. A delete that fails shows its own snackbar and returns early, which
 * leaves the list and the adapter unchanged.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public final View view;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InstaDownloadAdapter instaDownloadAdapter = this.adapter;
      File file = new File(instaDownloadAdapter.paths.get(position));
        if (file.exists()) {
            if (!file.delete()) {
                Snackbar.make(view, "Photo not deleted", Snackbar.LENGTH_SHORT).show();
                return;
            }
            String[] scanPaths = {String.valueOf(file)};
            // Passing null MIME types lets the scanner infer the type from the file extension, and
            // EmptyScanListener.instance receives the completion callback.
            MediaScannerConnection.scanFile(instaDownloadAdapter.context, scanPaths, null, EmptyScanListener.instance);
        }
        // The entry is removed once the file is deleted or when it was already missing; a file
        // that can't be deleted keeps its row.
        instaDownloadAdapter.paths.remove(position);
        instaDownloadAdapter.notifyDataSetChanged();
        Snackbar.make(view, instaDownloadAdapter.context.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
    }

    public DeleteFileClickListener(InstaDownloadAdapter instaDownloadAdapter, int i, View view) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
        this.view = view;
    }
}
