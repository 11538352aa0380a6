/*
 * Resolves the manager's selected id, so "#home" maps to the home id, and looks up that id's info
 * in the shared collection on each call. The weather holds current and forecast records, each a
 * JSON object that stays null until set.
 */
package yo.lib.model.location;

import org.json.JSONObject;

/**
 * The selected location and its weather.
 */
public class Location {
    public final Weather weather = new Weather();
    private final LocationManager manager;

    public Location(LocationManager manager) {
        this.manager = manager;
    }

    public LocationInfo getInfo() {
        // Returns null if no info is registered for the resolved id.
        return LocationInfoCollection.geti().get(manager.resolveId(manager.getSelectedId()));
    }

    public LocationManager getManager() {
        return manager;
    }

    public static class Weather {
        public final WeatherRecord current = new WeatherRecord();
        public final WeatherRecord forecast = new WeatherRecord();
    }

    public static class WeatherRecord {
        private JSONObject json;

        /**
         * Weather used in place of the server's; null clears it.
         */
        public void setDebugJson(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }
    }
}
