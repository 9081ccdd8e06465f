package unnamed;

/**
 * A downloaded file, known by its path.
 */
public class DownloadItem {
    public String path;

    /**
     * The path is stored as given and never checked or normalised.
     */
    public DownloadItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
