/*
 * Runnable run once a status has been copied; the action code picks the follow-up on the screen
 * that asked for the save.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

/** After a status is saved: 0 marks a photo preview saved, 1 a video preview (and its result). */
public final class SaveCallback implements Runnable {
    public final int action;
    public final Object activity;

    public SaveCallback(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any action other than 0 casts activity to VideoPreviewActivity, so the caller must pass
        // that type.
        if (action == 0) {
            new DelayedRunnable(0, activity).run();
        } else {
            VideoPreviewActivity.setChanged((VideoPreviewActivity) activity, true);
            VideoPreviewActivity.updateDownloadIcon((VideoPreviewActivity) activity);
        }
    }
}
