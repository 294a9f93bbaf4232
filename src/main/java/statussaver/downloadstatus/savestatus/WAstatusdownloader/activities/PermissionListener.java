/*
 * Permission callback for the home screen that opens LiveStatusActivity once access is granted.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.content.Intent;

import com.nabinbhandari.android.permissions.PermissionHandler;

/** Opens the live statuses once storage may be read. */
public final class PermissionListener extends PermissionHandler {
    public final MainActivity activity;

    public PermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Only onGranted is overridden, so every grant starts a new live-status screen.
        activity.startActivity(new Intent(activity, LiveStatusActivity.class));
    }
}
