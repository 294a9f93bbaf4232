package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

public final class PathDescComparator implements Comparator {
    public static final PathDescComparator INSTANCE = new PathDescComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        MediaItem item1 = (MediaItem) o1;
        MediaItem item2 = (MediaItem) o2;
        ArrayList<MediaItem> mediaItems = WC_ItemsViewActivity.mediaItems;

        // Same ordering as NameDescComparator2: descending, case-sensitive folderPath, and both
        // folderPath values must be non-null.
        return -item1.folderPath.compareTo(item2.folderPath);
    }
}
