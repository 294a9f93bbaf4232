/*
 * Completion callback for the media scan that PhotoDeleteConfirmListener requests; it does
 * nothing.
 */
package app.album.viewer;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedNoop implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedNoop INSTANCE  = new ScanCompletedNoop();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
