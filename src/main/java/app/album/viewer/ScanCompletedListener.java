package app.album.viewer;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;
import app.album.list.MediaItem;

import java.util.ArrayList;

/**
 * Shared scan callback; it ignores the scanned path and uri.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ArrayList<MediaItem> items1 = PhotoGridAdapter.items;
    }
}
