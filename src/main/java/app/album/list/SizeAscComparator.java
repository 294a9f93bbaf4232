package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders by modifiedTime, descending, the same as ReverseSizeComparator. SortNameClickListener
 * uses it for the grid.
 */
public final class SizeAscComparator implements Comparator {
    public static final SizeAscComparator instance = new SizeAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        ArrayList<MediaItem> arrayList = WC_ItemsViewActivity.mediaItems;
        return -mediaItem.modifiedTime.compareTo(mediaItem2.modifiedTime);
    }
}
