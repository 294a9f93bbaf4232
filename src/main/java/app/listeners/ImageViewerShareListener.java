/*
 * Shares the viewed file through shareVia, using the MIME type that getMimeType derives from its
 * path, then runs sharePerAds.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

public final class ImageViewerShareListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public ImageViewerShareListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareVia(ImageViewerActivity.getMimeType(this.activity.image_path), this.activity.image_path);
        this.activity.sharePerAds();
    }
}
