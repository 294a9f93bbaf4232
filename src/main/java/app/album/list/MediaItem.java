package app.album.list;

/**
 * Plain data holder. The comparators expect folderPath and modifiedTime to be non-null.
 * In a folder's item list folderPath holds the file's formatted size, the key of the size sorts.
 */
public class MediaItem {
    public String displayName;
    public String filePath;
    public String folderPath;
    public Long modifiedTime;
}
