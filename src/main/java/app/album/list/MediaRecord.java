/*
 * Plain holder of four public string fields with no behaviour.
 */
package app.album.list;

public class MediaRecord {
    public String path;
    public String kind;
    public String name;
    public String thumbnail;
}
