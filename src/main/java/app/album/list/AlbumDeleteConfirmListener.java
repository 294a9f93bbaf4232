/*
 * Deletes a confirmed album. It deletes the files directly inside the album's folder, removes the
 * album from the adapter's list and refreshes the list. When the list becomes empty it shows the
 * activity's empty view, and it always confirms with a short Snackbar.
 */
package app.album.list;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.wclearcatch.WClearCatchActivity;

import java.io.File;

public final class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final WClearCatchActivity.AlbumAdapter adapter;
    public final int position;

    public AlbumDeleteConfirmListener(WClearCatchActivity.AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = new File(adapter.albums.get(position).folderPath);
        if (file.exists()) {
            // Only the folder's direct entries get a delete call. The folder itself is left in
            // place.
            for (String child : file.list()) {
                new File(file, child).delete();
            }
        }
        // The entry is removed even when the folder no longer exists, so a stale album still
        // leaves the list. The position must still index albums.
        adapter.albums.remove(position);
        adapter.notifyDataSetChanged();
        // Only the removal of the last album shows the empty view.
        if (adapter.albums.size() == 0)
            adapter.activity.emptyView.setVisibility(View.VISIBLE);
        Snackbar.make(adapter.activity.findViewById(android.R.id.content), "Album Delete", Snackbar.LENGTH_SHORT).show();
    }
}
