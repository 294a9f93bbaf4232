/*
 * Provides a shared comparator that sorts MediaItem objects by folderPath, highest first, for any
 * list sort that takes it.
 */
package app.album.list;

import java.util.Comparator;

public final class AudioSizeDescComparator implements Comparator {
    /**
     * Holds no fields, so this single instance can serve every sort.
     */
    public static final AudioSizeDescComparator INSTANCE = new AudioSizeDescComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // A list element that is not a MediaItem makes this cast throw ClassCastException, which
        // ends the sort.
        MediaItem item1 = (MediaItem) o1;
        MediaItem item2 = (MediaItem) o2;
        // Same ordering as SizeDescComparator: descending, case-sensitive folderPath, and both
        // folderPath values must be non-null.
        return -item1.folderPath.compareTo(item2.folderPath);
    }
}
