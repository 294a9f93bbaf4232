/*
 * Supplies a single shared comparator that lists MediaItems with the latest modifiedTime first.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders by modifiedTime, descending, the same as StatusDateDescComparator. SortDateClickListener
 * uses it for the grid.
 */
public final class GridDateDescComparator implements Comparator {
    public static final GridDateDescComparator instance = new GridDateDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // For modifiedTime values 5 and 9, compareTo is negative and the negation makes it
        // positive, so the item with 9 is placed first.
        return -mediaItem.modifiedTime.compareTo(mediaItem2.modifiedTime);
    }
}
