/*
 * Gives one shared, stateless comparator that puts MediaItems in alphabetical displayName order.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Same ordering as NameAscComparator: displayName ascending, case-sensitive. Used for the grid
 * adapter.
 */
public final class GridNameAscComparator implements Comparator {
    public static final GridNameAscComparator instance = new GridNameAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // A null displayName on either item throws NullPointerException, which aborts the sort.
        return mediaItem.displayName.compareTo(mediaItem2.displayName);
    }
}
