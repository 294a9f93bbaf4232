/*
 * Offers a single shared, stateless comparator for sorting MediaItem lists by folderPath.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders MediaItems by folderPath, descending.
 */
public final class OtherSizeDescComparator implements Comparator {
    public static final OtherSizeDescComparator instance = new OtherSizeDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // A null folderPath on either item throws NullPointerException, which aborts the whole
        // sort.
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
