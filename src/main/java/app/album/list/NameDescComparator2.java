package app.album.list;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import java.util.ArrayList;
import java.util.Comparator;

public final class NameDescComparator2 implements Comparator {
    public static final NameDescComparator2 INSTANCE = new NameDescComparator2();

    @Override
    public final int compare(Object o1, Object o2) {
        MediaItem item1 = (MediaItem) o1;
        MediaItem item2 = (MediaItem) o2;
        ArrayList<MediaItem> mediaItems = WC_ItemsViewActivity.mediaItems;

        // Negated compareTo gives descending, case-sensitive folderPath order; a null folderPath
        // on either item throws.
        return -item1.folderPath.compareTo(item2.folderPath);
    }
}
