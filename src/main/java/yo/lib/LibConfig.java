package yo.lib;

public class LibConfig {
    /**
     * The app's folder on external storage.
     */
    public static String storageDirName = "yo";
}
