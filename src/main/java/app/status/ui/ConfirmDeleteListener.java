/*
 * Handles the Yes button of a creation row's delete prompt. It deletes the row's file, asks the
 * media scanner to rescan the path, drops the entry from the adapter's shared static list and
 * refreshes the grid. The adapter and row index are captured when the dialog is built, so that
 * index must still match the list when the button is pressed.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

public final class ConfirmDeleteListener
    implements DialogInterface.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public ConfirmDeleteListener(CreationAdapter creationAdapter, final int i) {
        adapter = creationAdapter;
        position = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreationAdapter creationAdapter = this.adapter;
        int position = this.position;
        // The position indexes the static list that every CreationAdapter shares, not a copy held
        // by this adapter.
        File file = new File(CreationAdapter.items.get(position).filePath);
        // The list entry is removed even when the file is already gone, but not when the file
        // can't be deleted.
        if (file.exists()) {
            if (!file.delete()) {
                Snackbar.make(creationAdapter.activity.findViewById(android.R.id.content), "Photo not deleted", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Rescans the deleted path so the media store drops it; the shared completion callback
            // does nothing with the result.
            MediaScannerConnection.scanFile(creationAdapter.activity, new String[]{String.valueOf(file)}, null, MediaScanListener.instance);
        }
        CreationAdapter.items.remove(position);
        creationAdapter.notifyDataSetChanged();
        // When the last entry goes, the empty-state text is made visible; nothing here hides it
        // again when entries return.
        if (CreationAdapter.items.size() == 0) {
            creationAdapter.emptyView.setVisibility(View.VISIBLE);
        }
        Snackbar.make(creationAdapter.activity.findViewById(android.R.id.content), "Photo Delete", Snackbar.LENGTH_SHORT).show();
    }
}
