/*
 * Handles the retry button of the no-network dialog. It dismisses the dialog only when the network
 * is available. Otherwise it shows a toast and leaves the dialog open, so the user can try again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class MainNetworkCheckListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public MainNetworkCheckListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            try {
                // The isFinishing and isShowing checks keep it from dismissing a dialog whose
                // window is being torn down; any exception is printed rather than crashing.
                if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The toast uses the static MainActivity.context rather than the held activity.
            Toast.makeText(MainActivity.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
