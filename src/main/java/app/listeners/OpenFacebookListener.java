/*
 * Opens the Facebook screen, then calls tryShowInterstitial. The flags bring an existing
 * Main_Facebook_Activity forward instead of stacking another, with no transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.Main_Facebook_Activity;

public final class OpenFacebookListener implements View.OnClickListener {
    public final Activity_StatusSaver activity;

    public OpenFacebookListener(Activity_StatusSaver activity_StatusSaver) {
        this.activity = activity_StatusSaver;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Main_Facebook_Activity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        this.activity.tryShowInterstitial();
    }
}
