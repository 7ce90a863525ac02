package it.mediaset.lab.sdk.internal;

/**
 * Marker interface with no members; implementers take on no methods.
 */
public interface CacheDataSourceHandler {
}
