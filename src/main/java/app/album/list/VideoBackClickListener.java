package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.Video_View;

/**
 * Closes Video_View directly with finish(), without going through onBackPressed.
 */
public class VideoBackClickListener implements View.OnClickListener {
    public final Video_View view;

    @Override
    public void onClick(View view2) {
        this.view.finish();
    }

    public VideoBackClickListener(Video_View video_View) {
        this.view = video_View;
    }
}
