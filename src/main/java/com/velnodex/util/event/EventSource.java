/*
 * Contract for adding and removing listeners of events with payload P.
 */
package com.velnodex.util.event;

public interface EventSource<P> {

	public void addListener(EventListener<P> listener);

	public void removeListener(EventListener<P> listener);

}
