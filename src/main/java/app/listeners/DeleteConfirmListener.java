/*
 * Opens a dialog on ViewImageActivity whose positive button passes the dialog and button index to
 * deleteCurrentFile, and whose negative button uses the shared DialogDismissListener instance.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final ViewImageActivity viewImageActivity;

    public DeleteConfirmListener(ViewImageActivity viewImageActivity) {
        this.viewImageActivity = viewImageActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(viewImageActivity);
        builder.setMessage("Delete Successfully");
        builder.setPositiveButton(R.string.yes, (dialog, which) -> viewImageActivity.deleteCurrentFile(dialog, which));
        builder.setNegativeButton("No", DialogDismissListener.INSTANCE);
        // Not cancelable, so back presses and outside taps are ignored and only one of the two
        // buttons closes the dialog.
        builder.setCancelable(false);
        builder.show();
    }
}
