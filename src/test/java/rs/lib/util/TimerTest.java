/*
 * Checks Timer on the main looper with virtual time: each tick comes a full delay after the last,
 * ticks stop after the repeat count, and stop ends them early.
 */
package rs.lib.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rs.lib.event.Event;
import rs.lib.event.EventListener;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    /**
     * A one-element array lets the anonymous listener count; JUnit makes a fresh instance per
     * test, so the count starts at zero each time.
     */
    private final int[] ticks = {0};

    private Timer counted(int repeatCount) {
        Timer timer = new Timer(1000, repeatCount);
        timer.onTick.add(new EventListener() {
            @Override
            public void onEvent(Event event) {
                ticks[0]++;
            }
        });
        timer.start();
        return timer;
    }

    private void after(long ms, int expectedTicks) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertEquals(expectedTicks, ticks[0]);
    }

    @Test
    public void ticksAfterEachDelayAndStopsAfterTheRepeatCount() {
        counted(2);
        // Traced: nothing at 999 ms, and the first tick lands at exactly 1000.
        after(999, 0);
        after(1, 1);
        // Ten more seconds bring only one more tick, because repeat count 2 caps it.
        after(10000, 2);
    }

    @Test
    public void stopEndsTheTicks() {
        Timer timer = counted(5);
        after(1500, 1);
        timer.stop();
        after(10000, 1);
    }
}
