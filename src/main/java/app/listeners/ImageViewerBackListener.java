/*
 * Makes the image viewer's back control behave like the system back key by calling the activity's
 * onBackPressed, so any override there also runs.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

public final class ImageViewerBackListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public ImageViewerBackListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
