/*
 * Application entry point that sets up process-wide state in order: its own instance, LibContext,
 * device info, saved options, the home location's info, and then the HostModel built on that home
 * id.
 */
package yo.host;

import android.app.Application;

import rs.lib.DeviceInfo;
import rs.lib.LibContext;
import yo.host.model.HostModel;
import yo.host.model.options.Options;
import yo.lib.model.location.LocationInfo;
import yo.lib.model.location.LocationInfoCollection;
import yo.lib.server.LocationServer;

public class Host extends Application {
    private static Host instance;
    private HostModel model;

    public static Host geti() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new LibContext(this);
        DeviceInfo.init(this);
        Options.geti().load(this);
        String homeId = LocationServer.getHomeId();
        // Registered so that Location.getInfo finds the home location by its resolved id.
        LocationInfoCollection.geti().put(new LocationInfo(homeId, LocationServer.getInfo(homeId)));
        model = new HostModel(homeId);
    }

    public HostModel getModel() {
        return model;
    }
}
