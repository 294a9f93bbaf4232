/*
 * Supplies one shared comparator that orders MediaItems by displayName for sorts that take it as
 * an argument.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders by displayName ascending with case-sensitive compareTo, so "B" sorts before "a".
 */
public final class NameAscComparator implements Comparator {
    public static final NameAscComparator instance = new NameAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // Equal names return 0, so a stable sort such as Collections.sort keeps their existing
        // relative order.
        return mediaItem.displayName.compareTo(mediaItem2.displayName);
    }
}
