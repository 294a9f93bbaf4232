/*
 * Orders MediaItem objects newest first by negating the comparison of modifiedTime. For example,
 * 200 against 100 compares as 1, is negated to -1, and 200 sorts ahead.
 */
package app.album.list;

import java.util.Comparator;

public final class DateDescComparator implements Comparator {
    public static final DateDescComparator INSTANCE = new DateDescComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        MediaItem item1 = (MediaItem) o1;
        MediaItem item2 = (MediaItem) o2;
        return -item1.modifiedTime.compareTo(item2.modifiedTime);
    }
}
