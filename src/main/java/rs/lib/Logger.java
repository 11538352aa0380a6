package rs.lib;

import android.util.Log;

/**
 * Writes to the Android log, under the tag "yo" unless one is given.
 */
public class Logger {
    private static final String TAG = "yo";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String pattern, Object... args) {
        Log.d(tag, String.format(pattern, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
