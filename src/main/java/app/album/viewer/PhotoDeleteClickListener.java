/*
 * Asks for confirmation before deleting one row of a PhotoAlbumAdapter. Yes passes the adapter and
 * the captured position to PhotoDeleteConfirmListener. No closes through DismissNegativeListener.
 */
package app.album.viewer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PhotoDeleteClickListener implements View.OnClickListener {
    public final PhotoAlbumAdapter adapter;
    public final int position;

    public PhotoDeleteClickListener(PhotoAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Delete Successfully");
        builder.setPositiveButton("Yes", new PhotoDeleteConfirmListener(adapter, position));
        builder.setNegativeButton("No", DismissNegativeListener.INSTANCE);
        // Not cancelable, so only Yes or No closes the dialog.
        builder.setCancelable(false);
        builder.show();
    }
}
