/*
 * Builds a Moment for the location and reads its clock once. invalidateAll only sets a flag, and
 * apply dispatches onChange at most once per invalidation, so several invalidations before one
 * apply give a single event.
 */
package yo.lib.model.location.moment;

import rs.lib.event.Event;
import rs.lib.event.Signal;
import yo.lib.model.location.Location;

public class MomentModel {
    public final Location location;
    public final Moment moment;
    /**
     * Dispatched by apply after invalidateAll.
     */
    public final Signal onChange = new Signal();
    private boolean invalid;

    public MomentModel(Location location) {
        this.location = location;
        moment = new Moment(location);
        moment.applyChanges();
    }

    public void invalidateAll() {
        invalid = true;
    }

    public void apply() {
        if (!invalid) return;
        invalid = false;
        onChange.dispatch(new Event());
    }
}
