package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;

/**
 * Closes the dialog it was built with when the bound view is clicked; the view is ignored.
 */
public final class SettingsDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SettingsDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = Setting_Activity.DEFAULT_VALUE;
        this.dialog.dismiss();
    }
}
