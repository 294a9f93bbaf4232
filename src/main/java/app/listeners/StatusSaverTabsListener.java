package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Returns to the home tab by showing ll_home, hiding the fragment container and marking the home
 * icon as pressed.
 */
public final class StatusSaverTabsListener implements View.OnClickListener {
    public final Activity_StatusSaver activity;
    public StatusSaverTabsListener(Activity_StatusSaver activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.ll_home.setVisibility(View.VISIBLE);
        // The container is only hidden and the back stack is not popped, so an AddTextFragment
        // added earlier stays attached behind it.
        activity.frmlay.setVisibility(View.GONE);
        activity.btn_b_home.setImageResource(R.drawable.img_btm_homepress);
        activity.btn_b_downloads.setImageResource(R.drawable.img_btm_up_download);
        activity.btn_b_addtxt.setImageResource(R.drawable.img_btm_up_addtxt);
    }
}
