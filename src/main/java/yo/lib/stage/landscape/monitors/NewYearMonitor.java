package yo.lib.stage.landscape.monitors;

public class NewYearMonitor {
    /**
     * Stages the New Year scenes in place of the normal ones.
     */
    public static boolean DEBUG = false;
}
