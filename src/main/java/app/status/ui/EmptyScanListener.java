/*
 * Media scan completion callback that ignores the scanned path and Uri; its single static instance
 * holds no state, so any scan can share it.
 */
package app.status.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener
    implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanListener instance = new EmptyScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {}
}
