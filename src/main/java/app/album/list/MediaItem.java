package app.album.list;

/**
 * Plain data holder. The comparators expect folderPath and modifiedTime to be non-null.
 */
public class MediaItem {
    public String displayName;
    public String filePath;
    public String folderPath;
    public Long modifiedTime;
}
