package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ContactUsActivity;
import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

import java.util.Objects;

public final class SettingsContactUsListener implements View.OnClickListener {
    public final Setting_Activity activity;

    public SettingsContactUsListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Setting_Activity settingActivity = this.activity;
        Objects.requireNonNull(settingActivity);
        Intent intent = new Intent(settingActivity, ContactUsActivity.class);
        // Reorder-to-front reuses an open contact screen instead of stacking another; 65536 turns
        // off the transition.
        intent.addFlags(131072);
        intent.addFlags(65536);
        settingActivity.startActivity(intent);
    }
}
