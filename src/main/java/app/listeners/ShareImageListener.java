package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.activity.Activity_View_Image;

import java.io.File;

/**
 * Shares the image at the viewer's current position through the system chooser.
 */
public final class ShareImageListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ShareImageListener(Activity_View_Image activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // pos indexes stringArrayList, so it must be a valid index or get throws.
        File file = new File(activity.stringArrayList.get(activity.pos));
        // The authority, the package name plus ".provider", must match the app's declared
        // FileProvider.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        // The message text and the image stream go in one ACTION_SEND, so targets may use either.
        intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
