package it.mediaset.lab.sdk;

/**
 * This interface has to be implemented to provide a client to library
 */
public interface FeedHandler {
}
