/*
 * Click handler for Setting_Activity that calls the activity's onBackPressed, so the tapped view
 * runs whatever back handling that screen defines.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

public final class SettingsBackListener implements View.OnClickListener {
    public final Setting_Activity activity;

    public SettingsBackListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
