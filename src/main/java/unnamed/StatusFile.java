package unnamed;

/**
 * A status or downloaded file: its name and its absolute path.
 */
public class StatusFile {
    public String name;
    public String path;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name set through setName; both fields stay null until they are set.
     */
    public String getFileName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
