/*
 * Opens a confirmation dialog for deleting one PhotoGridAdapter item. Yes hands the adapter and
 * the captured position to ListPhotoDeleteListener. No dismisses through ListDismissListener.
 */
package app.album.viewer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;

public final class ListDeleteClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final int position;

    public ListDeleteClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Delete Successfully");
        builder.setPositiveButton("Yes", new ListPhotoDeleteListener(adapter, position));
        builder.setNegativeButton("No", ListDismissListener.INSTANCE);
        // Neither back nor an outside tap closes the dialog; one of the buttons must be pressed.
        builder.setCancelable(false);
        builder.show();
    }
}
