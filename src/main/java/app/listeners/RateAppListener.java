package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

public final class RateAppListener implements View.OnClickListener {
    public final Setting_Activity activity;

    public RateAppListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Setting_Activity setting_Activity = this.activity;
        // "rates" defaults to false, so the rating dialog keeps appearing until that preference is
        // set true.
        if (!setting_Activity.sharedPreferences.getBoolean("rates", false)) {
            setting_Activity.ratingdailog();
        } else {
            Toast.makeText(setting_Activity, "Already give rate.", 0).show();
        }
    }
}
