package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders by folderPath, descending, the same result as NameDescComparator and
 * ReverseTitleComparator.
 */
public final class TitleAscComparator implements Comparator {
    public static final TitleAscComparator instance = new TitleAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        ArrayList<MediaItem> arrayList = WC_ItemsViewActivity.mediaItems;
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
