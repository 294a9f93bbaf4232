/*
 * Connects Dexter's multi-permission callbacks to Permission_Activity. A full grant replaces that
 * screen with Activity_StatusSaver, and any denial leaves the user where they are.
 */
package app.listeners;

import android.content.Intent;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.Permission_Activity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter's answer to the permission screen's request: once both storage permissions are granted
 * the status saver opens, as it does from the splash.
 */
public final class PermissionsCheckedListener implements MultiplePermissionsListener {
    public final Permission_Activity activity;

    public PermissionsCheckedListener(Permission_Activity permission_Activity) {
        this.activity = permission_Activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If even one permission is denied, nothing happens and the permission screen stays open.
        if (report.areAllPermissionsGranted()) {
            this.activity.startActivity(new Intent(this.activity, Activity_StatusSaver.class));
            // Finishing removes the permission screen, so Back from the status saver doesn't
            // return to it.
            this.activity.finish();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Shows no rationale of its own and lets Dexter go on to the system prompt.
        token.continuePermissionRequest();
    }
}
