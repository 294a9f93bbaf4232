package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders by displayName ascending with case-sensitive compareTo, so "B" sorts before "a".
 */
public final class DateComparator implements Comparator {
    public static final DateComparator instance = new DateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        ArrayList<MediaItem> arrayList = WC_ItemsViewActivity.mediaItems;
        return mediaItem.displayName.compareTo(mediaItem2.displayName);
    }
}
