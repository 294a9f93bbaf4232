/*
 * Click handler that shares the current media from ViewImageActivity by first pausing its
 * videoview if playback is running, then calling sharePhoto with a fixed target package name.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

public final class SharePhotoListener implements View.OnClickListener {
    public final ViewImageActivity viewImageActivity;

    public SharePhotoListener(ViewImageActivity viewImageActivity) {
        this.viewImageActivity = viewImageActivity;
    }

    @Override
    public final void onClick(View view) {
        // pause is called only while the video is playing; a stopped video or an image goes
        // straight to sharing.
        if (viewImageActivity.videoview.isPlaying()) {
            viewImageActivity.videoview.pause();
        }
        viewImageActivity.sharePhoto("com.whatsapp");
    }
}
