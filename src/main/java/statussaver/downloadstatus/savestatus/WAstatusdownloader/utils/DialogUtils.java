/*
 * Static helpers for the status screens: builders for the remove-ads and delete dialogs, a short
 * toast, and saving a status by copying it into the external StatusSaver folder. saveStatus wraps
 * the copy with a result toast and runs its callback only when the copy succeeds.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The dialogs of the status screens, and saving a status into the StatusSaver folder. */
public class DialogUtils {
    public static Dialog createRemoveAdsDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_remove_ads);
        return dialog;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog.Builder createDeleteDialogBuilder(Context context) {
        // Only Cancel is set, which just dismisses; the caller adds the confirming button.
        return new AlertDialog.Builder(context).setMessage("Delete this status?").setNegativeButton("Cancel", null);
    }

    /** Copies the status into &lt;external&gt;/StatusSaver, then runs onSaved. */
    public static void saveStatus(Activity activity, String path, Runnable onSaved) {
        if (copyToStatusSaver(path)) {
            showMessage(activity, "Status saved");
            // Skipped when the copy fails, so the caller's follow-up runs only for a real save.
            onSaved.run();
        } else {
            showMessage(activity, "Save failed");
        }
    }

    /** Copies a status into &lt;external&gt;/StatusSaver under its own name; false if it could not. */
    public static boolean copyToStatusSaver(String path) {
        File source = new File(path);
        // Example: "/x/.Statuses/abc.jpg" is copied to <root>/StatusSaver/abc.jpg, and an existing
        // file of that name is overwritten.
        File target = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusSaver", source.getName());
        // If the folder cannot be made, opening the target fails below and the method returns
        // false.
        target.getParentFile().mkdirs();
        // try-with-resources closes both channels on success and on failure.
        try (FileChannel in = new FileInputStream(source).getChannel();
             FileChannel out = new FileOutputStream(target).getChannel()) {
            out.transferFrom(in, 0, in.size());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
