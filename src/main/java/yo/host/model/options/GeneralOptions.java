package yo.host.model.options;

public class GeneralOptions {
    static int launchCount;

    /**
     * @return the launches of the app so far, this one included
     */
    public static int getLaunchCount() {
        return launchCount;
    }
}
