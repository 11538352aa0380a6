package rs.lib.time;

import java.util.Date;

public class TimeUtil {
    private static Date debugNow;

    /**
     * The debug time while one is set, else the clock.
     */
    public static Date now() {
        Date debug = debugNow;
        return debug != null ? copyDate(debug) : new Date();
    }

    public static void setDebugNow(Date value) {
        debugNow = value == null ? null : copyDate(value);
    }

    public static Date copyDate(Date date) {
        return new Date(date.getTime());
    }
}
