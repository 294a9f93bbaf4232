package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.CreationActivity.MyAlbumAdapter;

public final class AlbumDeleteListener implements View.OnClickListener {
    public final MyAlbumAdapter adapter;
    public final int position;

    public AlbumDeleteListener(MyAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Deletion waits for confirmation. Yes hands adapter and position to AlbumDeleteConfirmListener,
        // No uses the shared cancel listener, and the dialog cannot be dismissed with back or an
        // outside tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Are you sure want to delete this album?");
        builder.setPositiveButton("Yes", new AlbumDeleteConfirmListener(adapter, position));
        builder.setNegativeButton("No", DialogDismissOnClickListener.instance);
        builder.setCancelable(false);
        builder.show();
    }
}
