/*
 * Requests read and write external storage through Dexter when the button is tapped.
 */
package app.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.dorraro.downloader.video.image.saver.activity.Permission_Activity;

public final class PermissionRequestListener implements View.OnClickListener {
    public final Permission_Activity activity;

    public PermissionRequestListener(Permission_Activity permission_Activity) {
        this.activity = permission_Activity;
    }

    @Override
    public final void onClick(View view) {
        // PermissionsCheckedListener receives the results and PermissionErrorListener receives
        // failures. onSameThread delivers the callbacks on the thread that calls check.
        Dexter.withContext(this.activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionsCheckedListener(this.activity)).withErrorListener(new PermissionErrorListener(this.activity)).onSameThread().check();
    }
}
