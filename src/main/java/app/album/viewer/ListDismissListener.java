package app.album.viewer;

import android.content.DialogInterface;

import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;
import app.album.list.MediaItem;

import java.util.ArrayList;

/**
 * Shared stateless handler for the No button; it only closes the dialog.
 */
public final class ListDismissListener implements DialogInterface.OnClickListener{
    public static final ListDismissListener INSTANCE = new ListDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<MediaItem> items1 = PhotoGridAdapter.items;
        dialog.dismiss();
    }
}
