/*
 * Click handler on Setting_Activity that starts Activity_Help with a plain intent; it sets no
 * intent flags, so the launch mode declared for Activity_Help alone decides whether repeated taps
 * stack new help screens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Help;

public final class SettingsHelpOpenListener implements View.OnClickListener {
    public final Setting_Activity activity;

    public SettingsHelpOpenListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, Activity_Help.class));
    }
}
