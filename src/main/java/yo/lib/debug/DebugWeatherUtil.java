package yo.lib.debug;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.lib.time.TimeUtil;

/**
 * Moves the times of staged weather. Current weather holds "time"; a forecast holds "intervals",
 * each with "start" and "end". Times are UTC, as in "2015-06-10T06:00:00Z".
 */
public class DebugWeatherUtil {
    private static final long DAY_MS = 24 * 3600 * 1000L;

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static void adjustCurrentDomStartTime(JSONObject json, Date time) {
        try {
            json.put("time", format().format(time));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shifts every interval by the same amount, so that the first starts at today's midnight in
     * the given zone (hours from UTC). Today is TimeUtil.now().
     */
    public static void adjustForecastDomStartTime(JSONObject json, float timeZone) {
        SimpleDateFormat format = format();
        long zoneMs = Math.round(timeZone * 3600 * 1000);
        long local = TimeUtil.now().getTime() + zoneMs;
        long midnight = local - Math.floorMod(local, DAY_MS) - zoneMs;
        try {
            JSONArray intervals = json.getJSONArray("intervals");
            long shift = midnight - format.parse(intervals.getJSONObject(0).getString("start")).getTime();
            for (int i = 0; i < intervals.length(); i++) {
                JSONObject interval = intervals.getJSONObject(i);
                for (String key : new String[] {"start", "end"}) {
                    interval.put(key, format.format(new Date(format.parse(interval.getString(key)).getTime() + shift)));
                }
            }
        } catch (JSONException | ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
