/*
 * Confirm handler for delete dialogs, dispatched on an action code. Action 1 needs
 * LiveStatusActivity, and any other value needs VideoPreviewActivity.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.content.DialogInterface;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The delete dialogs' Delete: 1 deletes the live screen's selection, 2 the shown video. */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object activity;

    public DialogOkListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 1) {
            LiveStatusActivity live = (LiveStatusActivity) activity;
            // Page 0 of the live pager counts as the photos tab and any other page as videos.
            // Reordering the pages would change which controller's selection gets deleted.
            boolean photos = ((androidx.viewpager.widget.ViewPager) live.findViewById(R.id.view_pager_live)).getCurrentItem() == 0;
            (photos ? LiveStatusActivity.getPhotoActionControler(live) : LiveStatusActivity.getVideoActionControler(live)).deleteSelected();
        } else {
            VideoPreviewActivity.deleteCurrentStatus((VideoPreviewActivity) activity);
        }
    }
}
