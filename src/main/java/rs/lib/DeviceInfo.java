/*
 * Sets static TV and tablet flags from the resource configuration; init must run before they are
 * read, else both stay false.
 */
package rs.lib;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The device kind, read from the configuration at start.
 */
public class DeviceInfo {
    public static boolean isTv;
    public static boolean isTablet;

    public static void init(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        isTv = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        // A smallest width of exactly 600 dp counts as a tablet; 599 does not.
        isTablet = configuration.smallestScreenWidthDp >= 600;
    }
}
