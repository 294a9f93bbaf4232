/*
 * Click handler that starts a save in View_Image_Activity with the activity's imgpah, a
 * destination built by PathUtils.externalPath from a fixed relative folder, and Utils.name, all
 * read at click time rather than at construction.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.util.PathUtils;

public final class DownloadImageListener implements View.OnClickListener {
    public final View_Image_Activity viewImageActivity;

    public DownloadImageListener(View_Image_Activity viewImageActivity) {
        this.viewImageActivity = viewImageActivity;
    }

    @Override
    public final void onClick(View view) {
        viewImageActivity.downloaddate(viewImageActivity.imgpah, PathUtils.externalPath("/WhatsAppInstaStatuses/Insta_Saver"), Utils.name);
    }
}
