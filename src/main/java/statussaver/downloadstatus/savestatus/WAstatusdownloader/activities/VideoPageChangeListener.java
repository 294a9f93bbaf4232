/*
 * Refreshes the preview screen's save icon whenever the pager settles on a new video; the position
 * is not passed on, so the icon is worked out from the activity alone.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import androidx.viewpager.widget.ViewPager;

/** Shows whether the video paged to is already saved. */
public final class VideoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final VideoPreviewActivity activity;

    public VideoPageChangeListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        VideoPreviewActivity.updateDownloadIcon(activity);
    }
}
