/*
 * It has a single abstract method, so a Java 8 lambda can implement it.
 */
package com.velnodex.util.event;

/**
 * Receives the events of an {@link EventSource}; the payload is in {@link Event#payload}.
 */
public interface EventListener<P> {

	public void handle(Event<P> event);

}
