/*
 * Sends the image viewer's back button through onBackPressed, so it runs exactly the same path as
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

public final class ImageViewBackListener implements View.OnClickListener {
    public final View_Image_Activity activity;
    public ImageViewBackListener(View_Image_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
