/*
 * Provides a shared comparator that lists MediaItems with the newest modifiedTime first.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders by modifiedTime, descending. Negation relies on compareTo never returning
 * Integer.MIN_VALUE.
 */
public final class StatusDateDescComparator implements Comparator {
    public static final StatusDateDescComparator instance = new StatusDateDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // Equal times give 0, and negating 0 leaves 0, so ties keep their order in a stable sort.
        // A null modifiedTime throws NullPointerException.
        return -mediaItem.modifiedTime.compareTo(mediaItem2.modifiedTime);
    }
}
