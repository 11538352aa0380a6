package yo.lib.model.location;

import rs.lib.event.Event;
import rs.lib.event.Signal;

public class LocationManager {
    public static final String HOME_ID = "#home";
    /**
     * Dispatched by apply after an invalidate.
     */
    public final Signal onChange = new Signal();
    private final String homeId;
    private boolean invalid;

    public LocationManager(String homeId) {
        this.homeId = homeId;
    }

    public String getSelectedId() {
        return HOME_ID;
    }

    /**
     * Turns "#home" into the home location's id; other ids stay.
     */
    public String resolveId(String id) {
        return HOME_ID.equals(id) ? homeId : id;
    }

    public void invalidate() {
        invalid = true;
    }

    public void apply() {
        if (!invalid) return;
        invalid = false;
        onChange.dispatch(new Event());
    }
}
