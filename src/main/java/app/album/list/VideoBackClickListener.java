/*
 * Finishes the stored Video_View activity when its view is clicked, so the click closes the player
 * instead of going through onBackPressed.
 */
package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.Video_View;

public class VideoBackClickListener implements View.OnClickListener {
    public final Video_View activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public VideoBackClickListener(Video_View activity) {
        this.activity = activity;
    }
}
