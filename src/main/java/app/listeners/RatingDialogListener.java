package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.dorraro.downloader.video.image.saver.activity.ContactUsActivity;
import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

public final class RatingDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RatingBar ratingBar;
    public final Setting_Activity activity;

    public RatingDialogListener(Setting_Activity setting_Activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = setting_Activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        Setting_Activity setting_Activity = this.activity;
        Dialog dialog = this.dialog;
        RatingBar ratingBar = this.ratingBar;
        // The dialog is closed first. A failure while closing is only logged, so the rating is
        // still acted on.
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ratings up to and including 3.0 go to ContactUsActivity. Only ratings above 3.0 record
        // "rates" and open the store page, so 3.5 counts as high.
        if (ratingBar.getRating() <= 3.0f) {
            setting_Activity.startActivity(new Intent(setting_Activity, ContactUsActivity.class).addFlags(131072).addFlags(65536));
        } else {
            // The flag is written only on the store path, so a low rating leaves "rates"
            // unchanged.
            setting_Activity.editor.putBoolean("rates", true);
            setting_Activity.editor.apply();
            setting_Activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + setting_Activity.getPackageName())));
        }
    }
}
