/*
 * Deletes one confirmed item. It deletes the file if it exists and asks the media scanner to
 * rescan that path. Then it drops the entry from the adapter's list, refreshes the rows, shows the
 * empty view once nothing is left and shows a Snackbar.
 */
package app.album.viewer;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

public final class PhotoDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoAlbumAdapter adapter;
    public final int position;

    public PhotoDeleteConfirmListener(PhotoAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = new File(adapter.items.get(position).filePath);
        if (file.exists()) {
            // A failed delete leaves the list untouched and only shows a Snackbar, so the row
            // stays visible.
            if (!file.delete()) {
                Snackbar.make(adapter.activity.findViewById(android.R.id.content), "Photo not deleted", Snackbar.LENGTH_SHORT).show();
                return;
            }
            String path = String.valueOf(file);
            // The rescan lets the media store update its entry for the removed path. The
            // completion callback does nothing.
            MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, ScanCompletedNoop.INSTANCE);
        }
        // The item leaves the list once its file is deleted or if it was already gone; position must
        // still index items.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        // Only removing the final item shows the empty view.
        if (adapter.items.size() == 0)
            adapter.emptyView.setVisibility(View.VISIBLE);
        Snackbar.make(adapter.activity.findViewById(android.R.id.content), "Photo Delete", Snackbar.LENGTH_SHORT).show();
    }
}
