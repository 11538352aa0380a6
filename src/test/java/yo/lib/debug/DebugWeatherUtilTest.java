/*
 * Checks that adjustForecastDomStartTime shifts forecast intervals so the first starts at midnight
 * of the debug now's day in the given zone, including zones with a half-hour offset.
 */
package yo.lib.debug;

import static org.junit.Assert.assertEquals;

import java.time.Instant;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import rs.lib.time.TimeUtil;

public class DebugWeatherUtilTest {
    @After
    public void tearDown() {
        TimeUtil.setDebugNow(null);
    }

    @Test
    public void forecastStartsAtMidnightOfTheZonesDayInAHalfHourZone() throws Exception {
        TimeUtil.setDebugNow(new Date(Instant.parse("2015-06-01T22:35:00Z").toEpochMilli()));
        JSONObject json = new JSONObject("{\"intervals\": ["
                + "{\"start\": \"2015-01-10T00:00:00Z\", \"end\": \"2015-01-10T06:00:00Z\"},"
                + "{\"start\": \"2015-01-10T06:00:00Z\", \"end\": \"2015-01-10T18:00:00Z\"}]}");
        DebugWeatherUtil.adjustForecastDomStartTime(json, 5.5f);
        JSONArray intervals = json.getJSONArray("intervals");
        // 22:35 UTC is 04:05 of the next day at +5.5, so that day's midnight there is 18:30 UTC on
        // the clock's UTC day. Both intervals move by one shift, keeping their 6 and 18 hour ends.
        assertEquals("2015-06-01T18:30:00Z", intervals.getJSONObject(0).getString("start"));
        assertEquals("2015-06-02T00:30:00Z", intervals.getJSONObject(0).getString("end"));
        assertEquals("2015-06-02T12:30:00Z", intervals.getJSONObject(1).getString("end"));
    }
}
