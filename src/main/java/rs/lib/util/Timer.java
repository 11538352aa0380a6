/*
 * Posts ticks to LibContext's main-thread handler, so LibContext must exist before a Timer is
 * built.
 */
package rs.lib.util;

import android.os.Handler;

import rs.lib.LibContext;
import rs.lib.event.Event;
import rs.lib.event.Signal;

/**
 * Ticks on the main thread every delayMs and stops by itself after repeatCount ticks.
 */
public class Timer {
    public final Signal onTick = new Signal();
    private final long delayMs;
    private final int repeatCount;
    private final Handler handler = LibContext.geti().mainThread;
    private int tickCount;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tickCount++;
            // Reschedules before dispatching, so a listener that calls stop cancels the next tick.
            // With repeatCount 3, ticks 1 and 2 reschedule and tick 3 ends the run; 0 or 1 still
            // gives one tick.
            if (tickCount < repeatCount) handler.postDelayed(this, delayMs);
            onTick.dispatch(new Event());
        }
    };

    public Timer(long delayMs, int repeatCount) {
        this.delayMs = delayMs;
        this.repeatCount = repeatCount;
    }

    public void start() {
        // Removing pending callbacks first keeps a restart from running two tick chains.
        stop();
        tickCount = 0;
        handler.postDelayed(tick, delayMs);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void dispose() {
        stop();
    }
}
