/*
 * Reuses the photos page's scanning, grid, selection and toolbar actions for videos by overriding
 * its three hooks: only files ending in ".mp4" are kept, taps open the video preview, and the page
 * registers in the live screen's video slots.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.activities.LiveStatusActivity;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.activities.VideoPreviewActivity;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.activities.VideosRefreshListener;

/** The live video statuses of the chosen WhatsApp, as the photos page does for photos. */
public class VideosFragment extends PhotosFragment implements VideosRefreshListener {
    @Override
    protected boolean accepts(String name) {
        return name.endsWith(".mp4");
    }

    @Override
    protected Class<?> previewScreen() {
        return VideoPreviewActivity.class;
    }

    @Override
    protected void register(LiveStatusActivity activity) {
        activity.setVideosListener(this);
        activity.setVideoActionControler(this);
    }
}
