package yo.lib.model.location.moment;

import java.util.Date;

import rs.lib.time.TimeUtil;
import yo.lib.model.location.Location;

/**
 * The time that the location is shown at: fixed by setGmt, or live, following TimeUtil.now().
 * getDate tells the time read at the last applyChanges or refresh.
 */
public class Moment {
    private final Location location;
    private Date gmt;
    private Date date;

    public Moment(Location location) {
        this.location = location;
    }

    public float getTimeZone() {
        return location.getInfo().getTimeZone();
    }

    public void setGmt(Date value) {
        gmt = value;
    }

    public void setLive() {
        gmt = null;
    }

    public boolean isLive() {
        return gmt == null;
    }

    public void applyChanges() {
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
