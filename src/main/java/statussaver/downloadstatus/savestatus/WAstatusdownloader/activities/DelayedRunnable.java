/*
 * Runnable whose behaviour is chosen by an action code, with the target activity held as Object
 * and cast in each case. The codes and types must match: 0 and 1 need ImagePreviewActivity, 2
 * needs LiveStatusActivity, and every other code needs VideoPreviewActivity. It can also be run
 * directly, as PageChangeListener does.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.widget.ImageView;
import android.widget.TextView;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Runs later on the screen's thread: 0 and 1 show a photo preview as saved or not saved, 2 saves
 * every live status (the automatic save), 3 and 4 refresh a video preview's saved state.
 */
public final class DelayedRunnable implements Runnable {
    public final int action;
    public final Object activity;

    public DelayedRunnable(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
            case 1:
                ImagePreviewActivity preview = (ImagePreviewActivity) activity;
                // Code 0 shows the download-complete icon with the downloaded title. Code 1 shows
                // the plain download icon and title.
                boolean saved = action == 0;
                ((ImageView) preview.findViewById(R.id.save_image_status)).setImageResource(saved ? R.drawable.ic_download_complete : R.drawable.ic_download_white);
                ((TextView) preview.findViewById(R.id.tv_download_img)).setText(saved ? R.string.title_downloaded : R.string.title_download);
                break;
            case 2:
                LiveStatusActivity.resetSelection((LiveStatusActivity) activity);
                break;
            // Codes 3, 4 and any other value all refresh the video preview's download icon.
            default:
                VideoPreviewActivity.updateDownloadIcon((VideoPreviewActivity) activity);
                break;
        }
    }
}
