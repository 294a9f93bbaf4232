/*
 * Makes a back control in the image viewer behave like the system back key by calling the
 * activity's onBackPressed, so any override there also runs.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_View_Image;

public final class ViewImageBackListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ViewImageBackListener(Activity_View_Image activity_View_Image) {
        this.activity = activity_View_Image;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
