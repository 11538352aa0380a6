/*
 * Process-wide map of location infos keyed by id; putting an info with an existing id replaces the
 * earlier one.
 */
package yo.lib.model.location;

import java.util.HashMap;

public class LocationInfoCollection extends HashMap<String, LocationInfo> {
    private static final LocationInfoCollection instance = new LocationInfoCollection();

    public static LocationInfoCollection geti() {
        return instance;
    }

    public void put(LocationInfo info) {
        put(info.getId(), info);
    }
}
