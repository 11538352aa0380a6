package yo.lib.stage.landscape;

/**
 * What this device knows of a landscape; saved by Options.
 */
public class LocalLandscapeInfo {
    public final String id;
    public boolean unlocked;

    public LocalLandscapeInfo(String id) {
        this.id = id;
    }
}
