package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

public final class OpenSettingsListener implements View.OnClickListener {
    public final Activity_StatusSaver activity;

    public OpenSettingsListener(Activity_StatusSaver activity_StatusSaver) {
        this.activity = activity_StatusSaver;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, Setting_Activity.class);
        // An existing settings screen is brought forward instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The screen appears without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(intent);
    }
}
