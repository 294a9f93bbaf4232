/*
 * No-op scan completion callback passed to MediaScannerConnection after a creation file is
 * deleted; its single static instance keeps no state between scans.
 */
package app.status.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener
    implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {}
}
