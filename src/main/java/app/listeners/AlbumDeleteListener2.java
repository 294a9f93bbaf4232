package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.activity.CreationActivity;

import java.io.File;
import java.util.Objects;

/**
 * Deletes the album at a fixed position once the confirming dialog button is pressed.
 */
public final class AlbumDeleteListener2 implements DialogInterface.OnClickListener {
    public final CreationActivity.MyAlbumAdapter myAlbumAdapter;
    public final int position;

    public AlbumDeleteListener2(CreationActivity.MyAlbumAdapter myAlbumAdapter, int position) {
        this.myAlbumAdapter = myAlbumAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CreationActivity.MyAlbumAdapter myAlbumAdapter = this.myAlbumAdapter;
        int position = this.position;
        // Position must still index the same album as when the dialog was built.
        Objects.requireNonNull(myAlbumAdapter);
        File file = new File(myAlbumAdapter.list.get(position).path);
        if (file.exists()) {
            // The entries directly inside the folder are deleted, then the emptied folder.
            for (String str : file.list()) {
                new File(file, str).delete();
            }
            file.delete();
        }
        // Removed after the files because the path is read from this entry.
        myAlbumAdapter.list.remove(position);
        myAlbumAdapter.notifyDataSetChanged();
        // An emptied list shows the no-data view (0 is VISIBLE).
        if (myAlbumAdapter.list.size() == 0) {
            myAlbumAdapter.creationActivity.no_data.setVisibility(0);
        }
        Snackbar.make(myAlbumAdapter.creationActivity.getActivity().findViewById(16908290), "Album Delete", -1).show();
    }
}
