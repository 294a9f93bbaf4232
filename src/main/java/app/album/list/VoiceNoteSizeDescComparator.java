/*
 * Gives one shared comparator for sorting MediaItem lists in reverse folderPath order.
 */
package app.album.list;

import java.util.Comparator;

/**
 * Orders by folderPath, descending, the same result as ImageSizeDescComparator and
 * GridSizeDescComparator.
 */
public final class VoiceNoteSizeDescComparator implements Comparator {
    public static final VoiceNoteSizeDescComparator instance = new VoiceNoteSizeDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // A list element that is not a MediaItem makes this cast throw ClassCastException, which
        // ends the sort.
        MediaItem mediaItem = (MediaItem) obj;
        MediaItem mediaItem2 = (MediaItem) obj2;
        return -mediaItem.folderPath.compareTo(mediaItem2.folderPath);
    }
}
