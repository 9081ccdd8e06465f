package unnamed;

import android.graphics.Bitmap;

/**
 * A video file with the thumbnail decoded from it, null when decoding failed.
 */
public class VideoFile extends StatusFile {
    public Bitmap thumbnail;

    /**
     * Null is allowed; the row then shows the placeholder instead.
     */
    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
