/*
 * Shared no-op callback for finished media scans; onScanCompleted receives the scanned path and
 * its content Uri and ignores both.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
