package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.CreationActivity;

import g.o.b.a;
import g.o.b.q_2;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class OpenCreationListener implements View.OnClickListener {
    public final Activity_StatusSaver activity;

    public OpenCreationListener(Activity_StatusSaver activity_StatusSaver) {
        this.activity = activity_StatusSaver;
    }

    @Override
    public final void onClick(View view) {
        Activity_StatusSaver activity_StatusSaver = this.activity;
        activity_StatusSaver.btn_b_home.setImageResource(R.drawable.img_btm_homeunpress);
        activity_StatusSaver.btn_b_downloads.setImageResource(R.drawable.img_btm_pree_download);
        activity_StatusSaver.btn_b_addtxt.setImageResource(R.drawable.img_btm_up_addtxt);
        // 0 is View.VISIBLE and 8 is View.GONE, so the fragment frame takes the place of the home
        // layout.
        activity_StatusSaver.frmlay.setVisibility(0);
        activity_StatusSaver.ll_home.setVisibility(8);
        // Each click builds a new fragment instance rather than reusing an earlier one.
        CreationActivity creationActivity = new CreationActivity();
        q_2 supportFragmentManager = activity_StatusSaver.getSupportFragmentManager();
        // Show the creations screen in the frame and keep it on the back stack
        a transaction = new a(supportFragmentManager);
        transaction.g(R.id.frmlayll, creationActivity);
        // This check runs before any back-stack state is set, so a disallowed transaction throws
        // and is never committed.
        if (!transaction.h_3) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g_4 = true;
        transaction.i = null;
        transaction.c();
    }
}
