/*
 * Saves the viewed image, then runs the activity's sharePerAds step.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

public final class ImageViewerSaveListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public ImageViewerSaveListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        // When atype is "1" the file is copied to the activity's path. Any other value sends
        // image_path, a fixed folder and name to downloaddate instead.
        if (this.activity.atype.equals("1")) {
            this.activity.copyFileOrDirectory(this.activity.image_path, this.activity.path);
        } else {
            this.activity.downloaddate(this.activity.image_path, "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/", this.activity.name);
        }
        // Runs after either branch, so each save reaches it.
        this.activity.sharePerAds();
    }
}
