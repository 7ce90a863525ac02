package com.velnodex.util.event;

/**
 * Exposes only removal, so holders of this view cannot add listeners.
 */
public interface EventSource<P> {

	public void removeListener(EventListener<P> listener);

}
