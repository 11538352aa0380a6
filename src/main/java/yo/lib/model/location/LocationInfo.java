/*
 * Pairs a location id with its server info. getName and getTimeZone read through to that server
 * info, and a name set locally overrides the server's.
 */
package yo.lib.model.location;

public class LocationInfo {
    private final String id;
    private final ServerLocationInfo serverInfo;
    private String name;

    public LocationInfo(String id, ServerLocationInfo serverInfo) {
        this.id = id;
        this.serverInfo = serverInfo;
    }

    public String getId() {
        return id;
    }

    /**
     * The name given by setName, else the server's.
     */
    public String getName() {
        return name != null ? name : serverInfo.name;
    }

    public void setName(String value) {
        // Setting null restores the server's name.
        name = value;
    }

    public ServerLocationInfo getServerInfo() {
        return serverInfo;
    }

    public float getTimeZone() {
        return serverInfo.timeZone;
    }
}
