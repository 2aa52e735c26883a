package gallery;

/** A device image: its MediaStore id and its file path. */
public class ImageItem {

    private final long id;
    private final String path;

    /** name (the display name) is not kept: nothing reads it. */
    public ImageItem(long id, String path, String name) {
        this.id = id;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
