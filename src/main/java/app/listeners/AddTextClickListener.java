/*
 * Switches the status-saver screen from the home layout to the add-text tab when clicked. It marks
 * the add-text icon as pressed and the other two as unpressed, shows the fragment container and
 * hides the home layout. It then puts a new AddTextFragment in that container.
 * StatusSaverTabsListener does the reverse for the views and icons.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.AddTextFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class AddTextClickListener implements View.OnClickListener {
    public final Activity_StatusSaver statusSaver;
    public AddTextClickListener(Activity_StatusSaver statusSaver) {
        this.statusSaver = statusSaver;
    }
    @Override
    public void onClick(View view) {
        statusSaver.btn_b_home.setImageResource(R.drawable.img_btm_homeunpress);
        statusSaver.btn_b_downloads.setImageResource(R.drawable.img_btm_up_download);
        statusSaver.btn_b_addtxt.setImageResource(R.drawable.img_btm_pree_addtxt);

        statusSaver.frmlay.setVisibility(View.VISIBLE);
        statusSaver.ll_home.setVisibility(View.GONE);
        AddTextFragment addTextFragment = new AddTextFragment();
        FragmentManager fragmentManager = statusSaver.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment currently sits in frmlayll, so repeated taps swap in a
        // new AddTextFragment instead of stacking several visible ones.
        fragmentTransaction.replace(R.id.frmlayll, addTextFragment);
        // Add the transaction to the back stack without a name
        fragmentTransaction.addToBackStack(null);
        // commit only schedules the transaction on the main thread; the fragment appears on a
        // later pass, and committing after the activity saved its state throws
        // IllegalStateException.
        fragmentTransaction.commit();
    }
}
