package yo.lib.debug;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import rs.lib.time.TimeUtil;

public class DebugWeatherUtilTest {
    private static final String FORECAST = "{\"intervals\": ["
            + "{\"start\": \"2015-01-10T00:00:00Z\", \"end\": \"2015-01-10T06:00:00Z\"},"
            + "{\"start\": \"2015-01-10T06:00:00Z\", \"end\": \"2015-01-10T18:00:00Z\"}]}";

    @After
    public void tearDown() {
        TimeUtil.setDebugNow(null);
    }

    private static String shifted(float timeZone) throws Exception {
        JSONObject json = new JSONObject(FORECAST);
        DebugWeatherUtil.adjustForecastDomStartTime(json, timeZone);
        JSONArray intervals = json.getJSONArray("intervals");
        return intervals.getJSONObject(0).getString("start") + " " + intervals.getJSONObject(0).getString("end") + " "
                + intervals.getJSONObject(1).getString("start") + " " + intervals.getJSONObject(1).getString("end");
    }

    @Test
    public void forecastStartsAtMidnightInHalfHourAndWesternZones() throws Exception {
        TimeUtil.setDebugNow(new Date(java.time.Instant.parse("2015-06-01T22:35:00Z").toEpochMilli()));
        assertEquals("2015-06-01T18:30:00Z 2015-06-02T00:30:00Z 2015-06-02T00:30:00Z 2015-06-02T12:30:00Z", shifted(5.5f));
        assertEquals("2015-06-01T05:00:00Z 2015-06-01T11:00:00Z 2015-06-01T11:00:00Z 2015-06-01T23:00:00Z", shifted(-5));
    }
}
