package rs.lib.task;

import rs.lib.event.Signal;

/**
 * Work that ends later; onFinishSignal carries a TaskEvent naming the task.
 */
public class Task {
    public final Signal onFinishSignal = new Signal();

    public void finish() {
        onFinishSignal.dispatch(new TaskEvent(this));
    }
}
