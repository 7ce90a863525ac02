/*
 * Wraps one payload value that an event source hands to listeners.
 */
package com.velnodex.util.event;

public class Event<P> {

	public final P payload;

	public Event(P payload) {
		this.payload = payload;
	}

	public Event(P payload, EventSourceImpl<P> impl) {
		this(payload);
	}

}
