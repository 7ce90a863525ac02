/*
 * Keeps a set of listeners and calls each of them with a new Event wrapping a dispatched payload.
 */
package com.velnodex.util.event;

import java.util.concurrent.CopyOnWriteArraySet;

public class EventSourceImpl<P> implements EventSource<P> {

	public final CopyOnWriteArraySet<EventListener<P>> listeners = new CopyOnWriteArraySet<EventListener<P>>();

	@Override
	public final void removeListener(EventListener<P> listener) {
		listeners.remove(listener);
	}

	public final void addListener(EventListener<P> listener) {
		listeners.add(listener);
	}

	public final boolean hasListeners() {
		return listeners.size() > 0;
	}

	/**
	 * The copy-on-write set iterates over a snapshot, so listeners added or removed during
	 * dispatch do not affect this pass; adding the same listener twice registers it once.
	 */
	public final void dispatch(P payload) {
		Event<P> event = new Event<P>(payload, this);
		for (EventListener el : listeners) {
			el.handle(event);
		}
	}
}
