package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Stateless, so a single shared instance serves every scan callback.
     */
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ViewImageActivity viewImageActivity = ViewImageActivity.viewImageActivity;
    }
}
