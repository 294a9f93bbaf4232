package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.activity.Activity_View_Image;

import java.io.File;

public final class ShareImageListener implements View.OnClickListener {
    public final Activity_View_Image activity;

    public ShareImageListener(Activity_View_Image activity_View_Image) {
        this.activity = activity_View_Image;
    }

    @Override
    public final void onClick(View view) {
        Activity_View_Image activity_View_Image = this.activity;
        // The promo text and the image stream go out in one ACTION_SEND, and the chooser lets the
        // user pick the target app.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // pos must be a valid index into stringArrayList.
        File file = new File(activity_View_Image.stringArrayList.get(activity_View_Image.pos));
        // The authority is the package name plus ".provider", and it must match the declared
        // FileProvider or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity_View_Image, activity_View_Image.getPackageName() + ".provider", file);
        StringBuilder sb = new StringBuilder();
        sb.append("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=");
        sb.append(activity_View_Image.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        intent.putExtra("android.intent.extra.STREAM", uri);
        activity_View_Image.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
