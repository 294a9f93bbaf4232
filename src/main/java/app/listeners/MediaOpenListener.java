/*
 * Opens a media file from the image pager by a substring of its path. Any path containing "mp4"
 * goes to Video_View as a "path" extra.
 */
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

    public MediaOpenListener(PagerAdapetr adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // "mp4" is tested first, so a path containing both markers opens as video.
        if (adapter.allImages.get(position).contains("mp4")) {
            if (adapter.allImages.size() != 0) {
                adapter.animeContx.startActivity(new Intent(adapter.animeContx, Video_View.class).putExtra("path", adapter.allImages.get(position)).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        } else if (adapter.allImages.get(position).contains("mp3")) {
            if (adapter.allImages.size() != 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // FileProvider wraps the file in a content URI. The authority, the package name
                // plus ".provider", must match a provider declared by the app.
                Uri uri = FileProvider.getUriForFile(adapter.animeContx, adapter.animeContx.getPackageName() + ".provider", new File(adapter.allImages.get(position)));
                intent.setDataAndType(uri, "audio/*");
                // Lets the receiving player read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                adapter.animeContx.startActivity(intent);
            }
        }
    }
}
