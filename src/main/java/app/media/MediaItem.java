package app.media;

/**
 * One picture or video row read from the media store: its display name, absolute path, size as
 * the store reports it, and mime type (null for pictures).
 */
public class MediaItem {
    public String picturName;
    public String picturePath;
    public String size;
    public String type;

    public MediaItem() {
    }

    /** The image's content URI as text, when the reader that built the item knows it. */
    public String imageUri;

    public MediaItem(String picturName, String picturePath, String size, String imageUri, String type) {
        this.picturName = picturName;
        this.picturePath = picturePath;
        this.size = size;
        this.imageUri = imageUri;
        this.type = type;
    }
}
