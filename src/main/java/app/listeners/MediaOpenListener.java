package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.activity.Activity_View_Image.PagerAdapetr;
import com.dorraro.downloader.video.image.saver.activity.Video_View;

import java.io.File;

public final class MediaOpenListener implements View.OnClickListener {
    public final PagerAdapetr adapter;
    public final int position;

    public MediaOpenListener(PagerAdapetr pagerAdapetr, int i) {
        this.adapter = pagerAdapetr;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PagerAdapetr pagerAdapetr = this.adapter;
        int i = this.position;
        // The media type is decided by substring. A path containing "mp4" opens in Video_View, one
        // containing "mp3" goes to an external audio player, and anything else does nothing.
        if (pagerAdapetr.allImages.get(i).contains("mp4")) {
            if (pagerAdapetr.allImages.size() != 0) {
                pagerAdapetr.animeContx.startActivity(new Intent(pagerAdapetr.animeContx, Video_View.class).putExtra("path", pagerAdapetr.allImages.get(i)).addFlags(131072).addFlags(65536));
            }
        } else if (pagerAdapetr.allImages.get(i).contains("mp3")) {
            if (pagerAdapetr.allImages.size() != 0) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The authority is the package name plus ".provider", and it must match the
                // declared FileProvider or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(pagerAdapetr.animeContx, pagerAdapetr.animeContx.getPackageName() + ".provider", new File(pagerAdapetr.allImages.get(i)));
                intent.setDataAndType(uri, "audio/*");
                // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving player read the
                // content URI.
                intent.addFlags(1);
                pagerAdapetr.animeContx.startActivity(intent);
            }
        }
    }
}
