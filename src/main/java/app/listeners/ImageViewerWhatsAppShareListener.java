/*
 * Passes the WhatsApp package name com.whatsapp to the image viewer's sharePhoto, then runs
 * sharePerAds, as the other viewer actions do.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

public final class ImageViewerWhatsAppShareListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public ImageViewerWhatsAppShareListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sharePhoto("com.whatsapp");
        this.activity.sharePerAds();
    }
}
