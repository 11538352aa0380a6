package yo.lib.server;

import org.json.JSONObject;

import rs.lib.json.JsonLoader;
import yo.lib.model.location.ServerLocationInfo;

/**
 * Stand-in for the location server, which this machine can't reach: it answers the home location
 * and each location's info from locations.json beside this class.
 */
public class LocationServer {
    private static JSONObject data;

    /**
     * Reads the data file once.
     */
    private static synchronized JSONObject data() {
        if (data == null) {
            try {
                data = JsonLoader.load(LocationServer.class.getResourceAsStream("locations.json"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return data;
    }

    public static String getHomeId() {
        return data().optString("home");
    }

    public static ServerLocationInfo getInfo(String id) {
        return new ServerLocationInfo(data().optJSONObject("locations").optJSONObject(id));
    }
}
