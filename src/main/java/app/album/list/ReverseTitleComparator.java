package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders by folderPath, descending. SortTabClickListener uses it for the grid adapter.
 */
public final class ReverseTitleComparator implements Comparator {
    public static final ReverseTitleComparator instance = new ReverseTitleComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        ArrayList<MediaItem> arrayList = WC_ItemsViewActivity.mediaItems;
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
