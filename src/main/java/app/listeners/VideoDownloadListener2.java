package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.Video_View;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import java.io.File;

public final class VideoDownloadListener2 implements View.OnClickListener {
    public final String url;
    public final Video_View activity;

    public VideoDownloadListener2(Video_View video_View, String str) {
        this.activity = video_View;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        Video_View video_View = this.activity;
        String str = this.url;
        // Without Utils.name no target path can be built, so the click only shows an error toast.
        if (Utils.name != null) {
            // A file with the same name already in the module's folder blocks a repeat download.
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + ("fb".equals(Utils.module_name) ? "/WhatsAppInstaStatuses/Facebook_Saver/" : "/WhatsAppInstaStatuses/Insta_Saver/") + Utils.name).exists()) {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(video_View, "Already Downloaded", 0).show();
            } else {
                try {
                    // Module "fb" saves under Facebook_Saver and every other module saves under
                    // Insta_Saver. A null module_name throws NullPointerException, which the catch
                    // below reports.
                    if (Utils.module_name.equals("fb")) {
                        video_View.downloaddate(str,
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/WhatsAppInstaStatuses/Facebook_Saver", Utils.name);
                    } else {
                        video_View.downloaddate(str,
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/WhatsAppInstaStatuses/Insta_Saver", Utils.name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(video_View, "Something went wrong", 0).show();
                }
            }
        } else {
            Toast.makeText(video_View, "Something went wrong", 0).show();
        }
    }
}
