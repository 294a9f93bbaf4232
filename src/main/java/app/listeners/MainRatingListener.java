/*
 * Submit handler for the rating dialog. It first closes the dialog, catching any exception from
 * dismiss, and then routes by the bar's star value. Low scores go to the contact screen. Higher
 * scores set the "rates" flag and open the store page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.dorraro.downloader.video.image.saver.activity.ContactUsActivity;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class MainRatingListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;
    public MainRatingListener(MainActivity activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The rating bar still holds its value after the dialog is dismissed. Ratings of 3.0 or
        // 2.5 lead to ContactUsActivity, while 3.5 and above reach the store branch.
        if (ratingBar.getRating() <= 3) {
            Intent intent = new Intent(activity, ContactUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        } else {
            // This uses the same "rates" key that ExitRatingListener sets for 4 and 5 stars.
            activity.editor_rate.putBoolean("rates", true);
            activity.editor_rate.apply();
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=statussaver.downloadstatus.savestatus.WAstatusdownloader")));
        }
    }
}
