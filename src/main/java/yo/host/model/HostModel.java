/*
 * Builds the app's model for a home location id: a LocationManager, a MomentModel over a Location
 * that shares that manager, and a GuiModel that the AuxModel reads for ad decisions.
 */
package yo.host.model;

import yo.lib.model.location.Location;
import yo.lib.model.location.LocationManager;
import yo.lib.model.location.moment.MomentModel;

public class HostModel {
    private final LocationManager locationManager;
    private final MomentModel momentModel;
    private final GuiModel guiModel = new GuiModel();
    /**
     * Field initializers run in textual order, so guiModel must come before auxModel receives it;
     * swapped, AuxModel would get null.
     */
    private final AuxModel auxModel = new AuxModel(guiModel);

    public HostModel(String homeId) {
        locationManager = new LocationManager(homeId);
        momentModel = new MomentModel(new Location(locationManager));
    }

    public AuxModel getAuxModel() {
        return auxModel;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public GuiModel getGuiModel() {
        return guiModel;
    }

    public MomentModel getMomentModel() {
        return momentModel;
    }
}
