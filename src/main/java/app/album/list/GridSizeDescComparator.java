/*
 * Holds one shared comparator that puts MediaItems in reverse folderPath order for the grid.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders by folderPath, descending. SortSizeClickListener uses it for the grid adapter.
 */
public final class GridSizeDescComparator implements Comparator {
    public static final GridSizeDescComparator instance = new GridSizeDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // Comparison is character by character, so "/x/2" is placed before "/x/10" because '2' is
        // greater than '1'.
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
