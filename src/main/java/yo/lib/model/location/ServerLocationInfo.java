package yo.lib.model.location;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A location as the location server tells it: name, time zone (hours from UTC) and photo
 * landscapes, read from its JSON.
 */
public class ServerLocationInfo {
    public final String name;
    public final float timeZone;
    private final LandscapeItem[] landscapes;

    public ServerLocationInfo(JSONObject json) {
        name = json.optString("name");
        timeZone = (float) json.optDouble("timeZone", 0);
        JSONArray list = json.optJSONArray("landscapes");
        landscapes = list == null ? null : new LandscapeItem[list.length()];
        for (int i = 0; landscapes != null && i < landscapes.length; i++) {
            JSONObject item = list.optJSONObject(i);
            landscapes[i] = new LandscapeItem();
            landscapes[i].id = item.optString("id");
            landscapes[i].name = item.optString("name");
        }
    }

    /**
     * @return the photo landscapes, or null when the server names none
     */
    public LandscapeItem[] getLandscapes() {
        return landscapes;
    }

    public static class LandscapeItem {
        public String id;
        public String name;
    }
}
