/*
 * Save button of the video viewer. When atype is "1", the file is copied from videoPath into path.
 * Otherwise a video whose button already shows the done icon only gets a toast, and any other
 * video is downloaded into a fixed folder. sharePerAds runs after every branch.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class VideoDownloadListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;
    public final String fileName;
    public VideoDownloadListener(VIdeoViewerActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }
    @Override
    public void onClick(View anotherView) {
        if (activity.atype.equals("1")) {
            activity.copyFileOrDirectory(activity.videoPath, activity.path);
        } else {
            // This compares drawable constant states, which match when both drawables come from
            // the same resource, so it tells whether ic_done_new is showing.
            if (activity.img_btn_download.getDrawable().getConstantState() == activity.getResources().getDrawable(R.drawable.ic_done_new).getConstantState()) {
                Toast.makeText(activity, "You already downloaded", Toast.LENGTH_SHORT).show();
            } else {
                // For a fileName of "abc", the saved file is named insta_story_abc.mp4.
                activity.downloaddate(activity.videoPath, "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/", "insta_story_" + fileName + ".mp4");
            }
        }
        activity.sharePerAds();
    }
}
