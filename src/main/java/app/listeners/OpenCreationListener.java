/*
 * Switches the status saver's main screen to the creations fragment. It sets the three bottom bar
 * icons to mark downloads as selected, hides the home layout, shows the fragment frame, and
 * replaces the frame's content with a new CreationActivity fragment.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.CreationActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class OpenCreationListener implements View.OnClickListener {
    public final Activity_StatusSaver activity;

    public OpenCreationListener(Activity_StatusSaver activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.btn_b_home.setImageResource(R.drawable.img_btm_homeunpress);
        activity.btn_b_downloads.setImageResource(R.drawable.img_btm_pree_download);
        activity.btn_b_addtxt.setImageResource(R.drawable.img_btm_up_addtxt);
        // The fragment frame takes the place of the home layout.
        activity.frmlay.setVisibility(View.VISIBLE);
        // These visibility changes sit outside the fragment transaction, so popping the back stack
        // does not undo them.
        activity.ll_home.setVisibility(View.GONE);
        CreationActivity creationActivity = new CreationActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Show the creations screen in the frame and keep it on the back stack
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frmlayll, creationActivity);
        // Back then pops this transaction and restores the frame's previous fragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
