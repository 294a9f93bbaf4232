/*
 * Supplies one shared comparator that sorts MediaItems by folderPath from high to low.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders by folderPath, descending. For example, "/b" comes before "/a".
 */
public final class ImageSizeDescComparator implements Comparator {
    public static final ImageSizeDescComparator instance = new ImageSizeDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        // Comparison is not numeric: "/x/9" is placed ahead of "/x/10" because '9' is greater than
        // '1'.
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
