package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders MediaItems by folderPath, descending. The mediaItems read has no effect on the result.
 */
public final class ReverseNameComparator implements Comparator {
    public static final ReverseNameComparator instance = new ReverseNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        ArrayList<MediaItem> arrayList = WC_ItemsViewActivity.mediaItems;
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
