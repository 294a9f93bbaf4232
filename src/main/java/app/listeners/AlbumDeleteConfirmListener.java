/*
 * Handles the confirming button of a delete dialog for one album row. It removes that album's
 * folder and the entries directly inside it from storage, then drops the row from MyAlbumAdapter's
 * list, refreshes the adapter and shows a Snackbar. The adapter's list, its creationActivity and
 * the stored position are all read when the button is pressed, not when the dialog is built.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.activity.CreationActivity;

import java.io.File;

/**
 * Deletes the album at a fixed position once the confirming dialog button is pressed.
 */
public final class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CreationActivity.MyAlbumAdapter myAlbumAdapter;
    /**
     * Set when the dialog is built and never updated, so rows removed from the list in the
     * meantime shift which album it points at.
     */
    public final int position;

    public AlbumDeleteConfirmListener(CreationActivity.MyAlbumAdapter myAlbumAdapter, int position) {
        this.myAlbumAdapter = myAlbumAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Position must still index the same album as when the dialog was built.
        File file = new File(myAlbumAdapter.list.get(position).path);
        if (file.exists()) {
            // The entries directly inside the folder are deleted, then the emptied folder.
            for (String name : file.list()) {
                // Each delete result is ignored, and only one level is cleared. A subfolder that
                // still holds files stays, and then the album folder stays as well because it is
                // not empty.
                new File(file, name).delete();
            }
            file.delete();
        }
        // Removed after the files because the path is read from this entry.
        myAlbumAdapter.list.remove(position);
        myAlbumAdapter.notifyDataSetChanged();
        // An emptied list shows the no-data view.
        if (myAlbumAdapter.list.size() == 0) {
            myAlbumAdapter.creationActivity.no_data.setVisibility(View.VISIBLE);
        }
        // The Snackbar is attached to the activity's content view, so it appears over whatever
        // that activity is showing.
        Snackbar.make(myAlbumAdapter.creationActivity.getActivity().findViewById(android.R.id.content), "Album Delete", Snackbar.LENGTH_SHORT).show();
    }
}
