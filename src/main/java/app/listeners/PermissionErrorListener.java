/*
 * Dexter error callback for the permission screen. It shows the same short toast whatever
 * DexterError arrives, since the error value is not read.
 */
package app.listeners;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.dorraro.downloader.video.image.saver.activity.Permission_Activity;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final Permission_Activity activity;

    public PermissionErrorListener(Permission_Activity permission_Activity) {
        this.activity = permission_Activity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Toast.makeText(this.activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
