package yo.lib.stage.landscape;

import java.util.HashMap;

/**
 * Local landscape infos by landscape id; Options loads and saves them.
 */
public class LocalLandscapeInfoCollection extends HashMap<String, LocalLandscapeInfo> {
    private static final LocalLandscapeInfoCollection instance = new LocalLandscapeInfoCollection();

    public static LocalLandscapeInfoCollection geti() {
        return instance;
    }

    public LocalLandscapeInfo getInfo(String id) {
        return get(id);
    }

    public void put(LocalLandscapeInfo info) {
        put(info.id, info);
    }
}
