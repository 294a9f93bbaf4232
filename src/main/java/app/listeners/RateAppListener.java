/*
 * Opens the rating dialog through ratingdailog unless the rates flag in the activity's shared
 * preferences is already true, in which case a short toast is shown instead; a missing flag counts
 * as false.
 */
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
        if (!activity.sharedPreferences.getBoolean("rates", false)) {
            activity.ratingdailog();
        } else {
            Toast.makeText(activity, "Already give rate.", Toast.LENGTH_SHORT).show();
        }
    }
}
