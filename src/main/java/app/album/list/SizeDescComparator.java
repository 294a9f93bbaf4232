/*
 * Provides the comparator SortSizeClickListener uses to order mediaItems by descending folderPath
 * when a voice adapter exists.
 */
package app.album.list;

import java.util.Comparator;

public final class SizeDescComparator implements Comparator {
    /**
     * Holds no state, so every sort can reuse this one instance.
     */
    public static final SizeDescComparator INSTANCE = new SizeDescComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        MediaItem item1 = (MediaItem) o1;
        MediaItem item2 = (MediaItem) o2;
        // Negated compareTo gives descending, case-sensitive folderPath order; a null folderPath
        // on either item throws.
        return -item1.folderPath.compareTo(item2.folderPath);
    }
}
