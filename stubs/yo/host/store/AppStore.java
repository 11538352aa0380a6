package yo.host.store;

/**
 * Stand-in for the app store's billing service, which this project does not rebuild: the full
 * version is never bought here, so it is not owned. Only test code may set it owned.
 */
public class AppStore {
    static boolean fullVersionOwned;

    public static boolean isFullVersionOwned() {
        return fullVersionOwned;
    }

    /**
     * Asks to buy the full version; the answer is whether it is owned now.
     */
    public static boolean buyFullVersion() {
        return fullVersionOwned;
    }
}
