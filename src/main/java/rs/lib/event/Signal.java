package rs.lib.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners in the order they were added. A listener may remove itself, or add another, while the
 * signal is dispatched; the dispatch goes on over the listeners it started with.
 */
public class Signal {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<EventListener>();

    public void add(EventListener listener) {
        listeners.add(listener);
    }

    public void remove(EventListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(Event event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
