package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Same ordering as DateComparator: displayName ascending, case-sensitive. Used for the grid
 * adapter.
 */
public final class DateAscComparator implements Comparator {
    public static final DateAscComparator instance = new DateAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        ArrayList<MediaItem> arrayList = WC_ItemsViewActivity.mediaItems;
        return mediaItem.displayName.compareTo(mediaItem2.displayName);
    }
}
