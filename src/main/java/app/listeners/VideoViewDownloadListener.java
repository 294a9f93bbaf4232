/*
 * Handles the download button in Video_View. It builds the target file name from the module's
 * saver folder and Utils.name, refuses to download a name that already exists there, and otherwise
 * passes the URL and the folder to Video_View.downloaddate. Both the name and the module come from
 * static fields in Utils, so they must be set before the click.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.Video_View;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import java.io.File;

public final class VideoViewDownloadListener implements View.OnClickListener {
    /**
     * The media address, passed on unchanged to downloaddate.
     */
    public final String url;
    public final Video_View activity;

    public VideoViewDownloadListener(Video_View activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // Without Utils.name no target path can be built, so the click only shows an error toast.
        if (Utils.name != null) {
            // A file with the same name already in the module's folder blocks a repeat download.
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + ("fb".equals(Utils.module_name) ? "/WhatsAppInstaStatuses/Facebook_Saver/" : "/WhatsAppInstaStatuses/Insta_Saver/") + Utils.name).exists()) {
                // Nothing is downloaded, and the toast is the only feedback.
                Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Module "fb" saves under Facebook_Saver and every other module saves under
                    // Insta_Saver. A null module_name throws NullPointerException, which the catch
                    // below reports.
                    if (Utils.module_name.equals("fb")) {
                        // With name clip.mp4, this saves into the Facebook_Saver folder, the same
                        // folder where the existence check above looked for clip.mp4.
                        activity.downloaddate(url,
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/WhatsAppInstaStatuses/Facebook_Saver", Utils.name);
                    } else {
                        // The existence check uses "fb".equals, so a null module_name checks the
                        // Insta_Saver folder there but throws on this branch's test.
                        activity.downloaddate(url,
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/WhatsAppInstaStatuses/Insta_Saver", Utils.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
