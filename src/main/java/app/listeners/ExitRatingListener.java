/*
 * Reacts to each change of the exit screen's rating bar by storing a whole-star count in
 * answerValue and branching on it. Ratings of 1 to 3 set a label and call feedback(). Ratings of 4
 * and 5 save a "rates" flag and open the app's store listing. Any other value shows a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.Exit_Activity;

public final class ExitRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final Exit_Activity exitActivity;
    public ExitRatingListener(Exit_Activity exitActivity) {
        this.exitActivity = exitActivity;
    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The star value is read from rateStat, not from the rating argument, and the cast
        // truncates: 3.5 stars becomes 3 and goes to feedback, while 0.5 becomes 0 and ends in the
        // toast branch.
        exitActivity.answerValue = (int) exitActivity.rateStat.getRating();
        if (exitActivity.answerValue == 1) {
            exitActivity.resultrate.setText("Bad");
            exitActivity.feedback();
        } else if (exitActivity.answerValue == 2) {
            exitActivity.resultrate.setText("GOOD");
            exitActivity.feedback();
        } else if (exitActivity.answerValue == 3) {
            exitActivity.resultrate.setText("Superb");
            exitActivity.feedback();
        } else if (exitActivity.answerValue == 4) {
            // The flag is written with apply, which returns at once and saves to disk in the
            // background, so the store launch is not delayed by the write.
            exitActivity.editor.putBoolean("rates", true);
            exitActivity.editor.apply();
            exitActivity.resultrate.setText("Good Job");
            // If no app can handle the store link, the catch block opens the listing's web page.
            try {
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + exitActivity.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + exitActivity.getPackageName())));
            }
        } else if (exitActivity.answerValue == 5) {
            exitActivity.editor.putBoolean("rates", true);
            exitActivity.editor.apply();
            exitActivity.resultrate.setText("Awesome");
            try {
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + exitActivity.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + exitActivity.getPackageName())));
            }
        } else {
            // Only reached for a count of 0 or above 5, for example when the bar is cleared to
            // zero stars.
            Toast.makeText(exitActivity.getApplicationContext(), "No Point", Toast.LENGTH_SHORT).show();
        }
    }
}
