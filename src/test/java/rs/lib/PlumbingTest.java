/*
 * Checks three rs.lib basics: the debug clock copies dates in and out, a Signal listener may
 * remove itself mid-dispatch, and a finished Task names itself in its event.
 */
package rs.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import rs.lib.event.Event;
import rs.lib.event.EventListener;
import rs.lib.event.Signal;
import rs.lib.task.Task;
import rs.lib.task.TaskEvent;
import rs.lib.time.TimeUtil;

public class PlumbingTest {
    @Test
    public void debugClockIsACopyAndClears() {
        Date debug = new Date(1000000000000L);
        TimeUtil.setDebugNow(debug);
        // Changing the date passed in, and then a date returned, must both leave the debug clock
        // at its set value, so setDebugNow and now each work on copies.
        debug.setTime(0);
        TimeUtil.now().setTime(0);
        assertEquals(1000000000000L, TimeUtil.now().getTime());
        TimeUtil.setDebugNow(null);
        // Clearing with null falls back to the real clock; the one-second bound allows for test
        // delay.
        assertTrue(Math.abs(TimeUtil.now().getTime() - System.currentTimeMillis()) < 1000);
    }

    @Test
    public void listenerMayRemoveItselfWhileDispatched() {
        final Signal signal = new Signal();
        final List<String> calls = new ArrayList<String>();
        signal.add(new EventListener() {
            @Override
            public void onEvent(Event event) {
                signal.remove(this);
                calls.add("once");
            }
        });
        signal.add(new EventListener() {
            @Override
            public void onEvent(Event event) {
                calls.add("always");
            }
        });
        signal.dispatch(new Event());
        signal.dispatch(new Event());
        // The self-removing listener runs only in the first dispatch, and its removal does not
        // make that dispatch skip the listener after it.
        assertEquals("[once, always, always]", calls.toString());
    }

    @Test
    public void finishedTaskNamesItself() {
        final Task task = new Task();
        final List<Task> finished = new ArrayList<Task>();
        task.onFinishSignal.add(new EventListener() {
            @Override
            public void onEvent(Event event) {
                finished.add(((TaskEvent) event).getTask());
            }
        });
        task.finish();
        assertEquals(1, finished.size());
        assertSame(task, finished.get(0));
    }
}
