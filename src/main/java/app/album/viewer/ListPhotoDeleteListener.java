package app.album.viewer;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

public final class ListPhotoDeleteListener implements DialogInterface.OnClickListener  {
    public final PhotoGridAdapter adapter;
    public final int position;

    public ListPhotoDeleteListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // items is static on PhotoGridAdapter, so this deletion is seen by every user of that
        // list.
        File file = new File(PhotoGridAdapter.items.get(position).filePath);
        if (file.exists()) {
            // The scan runs only for an existing file, so the media scanner updates its record of
            // that path. A file that can't be deleted keeps its entry.
            if (!file.delete()) {
                Snackbar.make(adapter.activity.findViewById(android.R.id.content), "Photo not deleted", Snackbar.LENGTH_SHORT).show();
                return;
            }
            String path = String.valueOf(file);
            MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, ScanCompletedListener.INSTANCE);
        }
        // The entry is dropped even if the file was missing; the empty view shows after the last
        // one.
        PhotoGridAdapter.items.remove(position);
        adapter.notifyDataSetChanged();
        if (PhotoGridAdapter.items.size() == 0)
            adapter.emptyView.setVisibility(View.VISIBLE);
        Snackbar.make(adapter.activity.findViewById(android.R.id.content), "Photo Delete", Snackbar.LENGTH_SHORT).show();
    }
}
