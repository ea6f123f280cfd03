package app.media;

/**
 * A folder of pictures or videos: its path (with a trailing slash), its name, the latest file seen
 * in it (the cover) and how many files it holds.
 */
public class AlbumFolder {
    public String path;
    public String name;
    public String latestPath;
    public int count;

    public AlbumFolder() {
    }

    /**
     * Counts one more file in this folder.
     */
    public void addFile() {
        this.count++;
    }
}
