package rs.lib.locale;

/**
 * No translation tables ship with the app, so every text is its key.
 */
public class Translation {
    public static String get(String key) {
        return key;
    }
}
