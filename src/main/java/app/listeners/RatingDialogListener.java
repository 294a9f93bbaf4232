package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.dorraro.downloader.video.image.saver.activity.ContactUsActivity;
import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

/**
 * Handles the rating dialog's submit button from the settings screen. It closes the dialog, then
 * routes by the chosen star count.
 */
public final class RatingDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RatingBar ratingBar;
    public final Setting_Activity activity;

    public RatingDialogListener(Setting_Activity activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null) {
            // A failure while dismissing is only printed, so the rating routing below still runs.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ratings up to 3, such as 2.5 or 3.0, open the contact screen. Anything above, such as
        // 3.5, records "rates" as true and opens the app's store page.
        if (ratingBar.getRating() <= 3.0f) {
            activity.startActivity(new Intent(activity, ContactUsActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        } else {
            activity.editor.putBoolean("rates", true);
            activity.editor.apply();
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
