package yo.lib.model.location.moment;

import java.util.Date;

import rs.lib.time.TimeUtil;
import yo.lib.model.location.Location;

/**
 * The time that the location is shown at: fixed by setGmt, or live, following TimeUtil.now().
 * A change takes effect at applyChanges.
 */
public class Moment {
    private final Location location;
    private Date pendingGmt;
    private Date gmt;
    private Date date;

    public Moment(Location location) {
        this.location = location;
    }

    public float getTimeZone() {
        return location.getInfo().getTimeZone();
    }

    public void setGmt(Date value) {
        pendingGmt = value;
    }

    public void setLive() {
        pendingGmt = null;
    }

    public boolean isLive() {
        return gmt == null;
    }

    public void applyChanges() {
        gmt = pendingGmt;
        refresh();
    }

    /**
     * Reads the clock again when live.
     */
    public void refresh() {
        date = gmt != null ? gmt : TimeUtil.now();
    }

    public Date getDate() {
        return date;
    }
}
