package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ContactUsActivity;
import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

public final class SettingsContactUsListener implements View.OnClickListener {
    public final Setting_Activity activity;

    public SettingsContactUsListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ContactUsActivity.class);
        // Reorder-to-front reuses an open contact screen instead of stacking another; the second
        // flag turns off the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
