/*
 * Asks for confirmation before an album is deleted, in a dialog that cannot be cancelled. Yes
 * passes the adapter and the captured row position to AlbumDeleteConfirmListener, which does the
 * deletion. No only closes the dialog through the shared DismissDialogListener.
 */
package app.album.list;

import android.app.AlertDialog;
import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WClearCatchActivity;

public final class AlbumDeleteClickListener implements View.OnClickListener {
    public final WClearCatchActivity.AlbumAdapter adapter;
    public final int position;

    public AlbumDeleteClickListener(WClearCatchActivity.AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Are you sure want to delete this album?");
        builder.setPositiveButton("Yes", new AlbumDeleteConfirmListener(adapter, position));
        builder.setNegativeButton("No", DismissDialogListener.INSTANCE);
        // Without this, back or an outside tap could close the dialog. With it, the user has to
        // pick one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }
}
