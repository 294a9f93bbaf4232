/*
 * Forwards any click on its view to the stored FullScreenImageActivity's onBackPressed, so that
 * view acts like the system back key for that screen.
 */
package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.FullScreenImageActivity;

public final class BackClickListener implements View.OnClickListener {
    public final FullScreenImageActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }
}
